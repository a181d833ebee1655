package unnamed;

import java.text.NumberFormat;

public class NumberFormatter
{

	public NumberFormat[] formatters;
	public GraphController viewport;

	public NumberFormatter()
	{
		formatters = new NumberFormat[2];
	}

	/**
	 * One formatter per axis, 1 for x values and 0 for y values, is built on first use with digits
	 * fixed from the range at that moment. For example, a range of 0.05 gives 6 digits and 50
	 * gives 1. viewport must be set by the first call.
	 */
	public String formatLabel(double value, boolean isValueX)
	{
		if(formatters[isValueX ? 1 : 0] == null)
		{
			formatters[isValueX ? 1 : 0] = NumberFormat.getNumberInstance();
			double range = isValueX ? viewport.getMaxX(false) - viewport.getMinX(false) : viewport.getMaxY(false) - viewport.getMinY(false);
			if(range < 0.1)
				formatters[isValueX ? 1 : 0].setMaximumFractionDigits(6);
			else
			if(range < 1)
				formatters[isValueX ? 1 : 0].setMaximumFractionDigits(4);
			else
			if(range < 20)
				formatters[isValueX ? 1 : 0].setMaximumFractionDigits(3);
			else
			if(range < 100)
				formatters[isValueX ? 1 : 0].setMaximumFractionDigits(1);
			else
			formatters[isValueX ? 1 : 0].setMaximumFractionDigits(0);
		}
		return formatters[isValueX ? 1 : 0].format(value);
	}
}
