package listener;

import com.vector.update_app.UpdateAppBean;

/**
 * Told when the user chooses to update, before the apk is fetched.
 */
public interface UpdateAppListener {

    void onUpdateApp(UpdateAppBean updateApp);
}
