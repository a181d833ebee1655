/*
 * Administration action: it reads every user's usage reports once, finds the newest report key per
 * user across all devices, and deletes the user node and the reports of each user whose newest key
 * falls before the cutoff.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.pelverex.babymonitor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Removes the users whose newest usage report (/reports/users/<uid>/<device>/<date time>) is
 * older than the number of days typed in; an empty number clears nothing.
 */
public class ClearUsersClickListener implements View.OnClickListener {
    /**
     * One day in milliseconds: 86,400,000.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;

    public final MainViewBuilder builder;
    public final EditText input;

    public ClearUsersClickListener(MainViewBuilder builder, EditText input) {
        this.builder = builder;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        final long days;
        try {
            // Anything that does not parse as a whole number, blank included, returns before any
            // database read.
            days = Long.parseLong(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Report keys are "yyyy-MM-dd HH:mm:ss:SSS" in Clock's zone, so they sort as strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
        format.setTimeZone(Clock.timeZone());
        // For example, 30 days moves now back by 2,592,000,000 ms, and the result is formatted in
        // the same pattern as the keys.
        final String cutoff = format.format(new Date(builder.clock.now().getTime() - days * DAY));

        Database.getReference("/reports/users").readOnce(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot users) {
                for (DataSnapshot user : users.getChildren()) {
                    // A user with no reports keeps this empty key, which sorts before any cutoff,
                    // so that user is removed too.
                    String newest = "";
                    for (DataSnapshot device : user.getChildren())
                        for (DataSnapshot report : device.getChildren())
                            if (report.getKey().compareTo(newest) > 0)
                                newest = report.getKey();
                    if (newest.compareTo(cutoff) < 0) {
                        // Both nodes are cleared one after another for each stale user.
                        Database.setBlocking("/users/" + user.getKey(), null);
                        Database.setBlocking("/reports/users/" + user.getKey(), null);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A failed read shows the failure message and removes nothing.
                DialogUtils.show(builder.activity, R.string.fail_title, R.string.fail_message, new FailureListener(builder));
            }
        });
    }
}
