package unnamed;

import java.text.NumberFormat;

public class NumberFormatter
{

	public NumberFormat[] formatters;
	public GraphController stats;

	public NumberFormatter()
	{
		formatters = new NumberFormat[2];
	}

	/**
	 * One formatter per axis, 1 for vertical and 0 otherwise, is built on first use with digits
	 * fixed from the range at that moment. For example, a range of 0.05 gives 6 digits and 50
	 * gives 1. stats must be set by the first call.
	 */
	public String formatLabel(double value, boolean is_vertical)
	{
		if(formatters[is_vertical ? 1 : 0] == null)
		{
			formatters[is_vertical ? 1 : 0] = NumberFormat.getNumberInstance();
			double range = is_vertical ? stats.getMaximumValue(false) - stats.getStartValue(false) : stats.getMinimumValue(false) - stats.getEndValue(false);
			if(range < 0.1)
				formatters[is_vertical ? 1 : 0].setMaximumFractionDigits(6);
			else
			if(range < 1)
				formatters[is_vertical ? 1 : 0].setMaximumFractionDigits(4);
			else
			if(range < 20)
				formatters[is_vertical ? 1 : 0].setMaximumFractionDigits(3);
			else
			if(range < 100)
				formatters[is_vertical ? 1 : 0].setMaximumFractionDigits(1);
			else
			formatters[is_vertical ? 1 : 0].setMaximumFractionDigits(0);
		}
		return formatters[is_vertical ? 1 : 0].format(value);
	}
}
