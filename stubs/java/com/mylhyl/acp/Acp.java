// Stand-in for Acp in this project: checks runtime permissions and asks for the missing ones through the activity.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Acp {
    private static int requestCount;
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    /**
     * A new Acp each call; Acp's own returns one shared instance.
     */
    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, final AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (!(context instanceof ComponentActivity)) {
            // Non-ComponentActivity contexts get all missing permissions denied unasked, unlike
            // Acp, which asks via its own activity from any Context.
            listener.onDenied(missing);
        } else {
            final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
            launcher.add(((ComponentActivity) context).getActivityResultRegistry().register("acp#" + requestCount++,
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher.get(0).unregister();
                        List<String> denied = new ArrayList<>();
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            if (!entry.getValue()) denied.add(entry.getKey());
                        }
                        if (denied.isEmpty() && !result.isEmpty()) listener.onGranted();
                        else listener.onDenied(denied.isEmpty() ? missing : denied);
                    }));
            launcher.get(0).launch(missing.toArray(new String[0]));
        }
    }
}
