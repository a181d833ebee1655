/*
 * Builds the screen's Android widgets from the held context: buttons, resource-text labels,
 * spinners filled through a mapper, and horizontal rows pairing a label with a spinner. The
 * constructor also derives parentUrl from a dotted package-style name.
 */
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
	public final Clock clock = new Clock();
	public String parentUrl;
	
	public MainViewBuilder(Main main)
	{
		super(main);
		// split takes a regex, so the dot is escaped to split on literal dots; the last segment
		// here is babymonitor.
		String[] parts = "com.example.babymonitor".split("\\.");
		String lastPart = parts[parts.length-1];
		this.parentUrl = Strings.concat(Strings.newBuilder("https://"), lastPart, ".example");
	}
	
	public final Button createButton(String text, View.OnClickListener listener)
	{
        Button button = new Button(this.context);
        // Zero width with weight 1 makes buttons placed in the same horizontal LinearLayout share
        // its width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        button.setLayoutParams(params);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;		
	}

	public final TextView createLabel(int textRes)
	{
		TextView label = new TextView(this.context);
        // textRes is a string resource id, not text to show.
        label.setText(textRes);
        label.setTextSize(16);
        return label;
	}

	public final LinearLayout createRow(TextView label, Spinner spinner)
	{
        LinearLayout row = new LinearLayout(this.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(label);
        row.addView(spinner);
        return row;
	}

	/**
	 * Entries are mapper.map(0) through mapper.map(count - 1), so count 3 gives three entries.
	 * selected is an index into them, narrowed to int.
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
        spinner.setSelection((int)selected);
        // The spinner asks for the parent's full width, so in createRow it takes the space after
        // the label.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinner.setLayoutParams(params);
		return spinner;
	}
}
