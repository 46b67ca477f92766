// Stand-in for Firebase Messaging's RemoteMessage under its shortened name: a is the message
// bundle, b the data map built from it on first use; a key it lacks reads as null.
package y9;

import android.os.Bundle;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public final class e0_2 {
    public final Bundle a;
    public Map<String, @Nullable String> b;

    public e0_2(Bundle a) {
        this.a = a;
    }
}
