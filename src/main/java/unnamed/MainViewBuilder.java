package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelverex.fitnessheartrate.Main;

import java.util.ArrayList;

public class MainViewBuilder extends ScreenBase
{
	public final Clock helper = new Clock();
	public String azureHost;
	
	public MainViewBuilder(Main main)
	{
		super(main);
		// split takes a regex, so the dot is escaped; the host uses only the last package segment,
		// "babymonitor".
		String[] parts = "com.example.babymonitor".split("\\.");
		String lastPart = parts[parts.length-1];
		this.azureHost = Strings.concat(Strings.newBuilder("https://"), lastPart, ".example");
	}
	
	public final Button createButton(String text, View.OnClickListener listener)
	{
        Button b = new Button(this.context);
        // Zero width with weight 1 makes buttons in one row share its width equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        b.setLayoutParams(lp);
        b.setText(text);
        b.setOnClickListener(listener);
        return b;		
	}

	public final TextView createTextView(int id)
	{
		TextView tv = new TextView(this.context);
        // id is a string resource id, not text to show.
        tv.setText(id);
        tv.setTextSize(16);
        return tv;
	}

	public final LinearLayout createRow(TextView tv, Spinner spinner)
	{
        LinearLayout row = new LinearLayout(this.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(tv);
        row.addView(spinner);
        return row;
	}

	/**
	 * Items are mapper results for 0 to count-1; selected must be a valid index below count.
	 */
	public final Spinner createSpinner(long selected, int count, Mapper<String, Integer> mapper)
	{
		java.util.List<String> strings = new ArrayList<String>();
		for(int i = 0; i < count; i++)
		{
			strings.add(mapper.map(i));
		}
		
		Spinner spinner = new Spinner(this.context);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_dropdown_item, strings);
        spinner.setAdapter(adapter);
        // selected is narrowed from long, so values beyond int range wrap.
        spinner.setSelection((int)selected);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinner.setLayoutParams(lp);
		return spinner;
	}
}
