/*
 * Stand-in for the phone's Play Services part that hands the app its instance id and token
 * (FirebaseInstanceId.getInstanceId), which Robolectric does not play: without it
 * UtilMethods.UpdateUserOnFirebase writes nothing at login. A Robolectric shadow, used with
 * instrumentedPackages = "com.google.firebase.iid".
 */
package stubs.playservices;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseInstanceId.class)
public class ShadowInstanceId {
    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            public String getId() {
                return "instance-1";
            }

            public String getToken() {
                return "token-of-this-phone";
            }
        });
    }
}
