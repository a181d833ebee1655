/*
 * Shows a prepared dialog on behalf of an activity, but only while that activity is not finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class ShowDialogTask implements Runnable
{
	public final Activity activity;
	public final AlertDialog dialog;
	
	public ShowDialogTask(Activity activity, AlertDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void run()
	{
        if(this.activity.isFinishing())
        {
        	return;
        }
        
		// Any exception from show ends the task quietly, so run never throws from this call.
		try
        {
			this.dialog.show();       	
        }
		catch(Exception e)
		{
        	// failures while showing the dialog are ignored
        }
		
	}
}
