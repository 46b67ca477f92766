// Stand-in for Firebase Messaging's RemoteMessage under its shortened name: a is the message
// bundle, b the data map built from it on first use.
package y9;

import android.os.Bundle;
import java.util.Map;

public final class e0_2 {
    public final Bundle a;
    public Map<String, String> b;

    public e0_2(Bundle a) {
        this.a = a;
    }
}
