package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.pelverex.babymonitor.R;
import com.pelverex.fitnessheartrate.ServiceAnalyzer;
import com.pelverex.fitnessheartrate.Settings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lets the user choose a forced user from the database, or none.
 */
public class ForceUserClickListener implements View.OnClickListener{
    public final MainViewBuilder builder;

    public ForceUserClickListener(MainViewBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(final View v)
    {
        DatabaseReference users = Database.getReference("/users");

        users.readOnce(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot snapshot)
            {
                Iterable<DataSnapshot> dataIterable = snapshot.getChildren();
                ArrayList<String> userNames = new ArrayList<String>();

                //add no user.
                userNames.add("No User");


                for (DataSnapshot user : dataIterable) {
                    // Each child must hold a map; users without both "Application" and "data" are
                    // left out.
                    HashMap<String, Object> values = (HashMap<String, Object>) user.getValue();
                    if(values == null || !values.containsKey("Application") || !values.containsKey("data"))
                        continue;

                    userNames.add(user.getKey());
                }

                int selected = 0;

                if(Settings.Application.ForceUser != null && userNames.indexOf(Settings.Application.ForceUser) > 0)
                    selected = userNames.indexOf(Settings.Application.ForceUser);

                new AlertDialog.Builder(builder.activity)
                        .setSingleChoiceItems(userNames.toArray(new CharSequence[0]), selected, new RecreateClickListener(builder.activity)
                        {
                            @Override
                            public void applyChoice(final int which) {
                                ServiceAnalyzer.moveNode(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(which == 0)
                                            Settings.Application.ForceUser = null;
                                        else
                                            Settings.Application.ForceUser = userNames.get(which);
                                    }
                                });
                            }
                        })
                        .show();
            }

            @Override
            public void onCancelled(DatabaseError error)
            {
                DialogUtils.show(builder.activity, R.string.fail_title, R.string.fail_message, new FailureListener(builder));

                return;
            }
        });
    }
}
