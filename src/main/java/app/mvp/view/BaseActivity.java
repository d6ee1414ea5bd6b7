/*
 * Activity base that, on creation, pairs itself with the application's PlayerComponent in a
 * ComponentHolder stored in component, and implements MessageView by delegating toasts to AppUtils
 * while dropping log messages. Code needing the repository or activity module must cast component
 * back to ComponentHolder.
 */
package app.mvp.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appsgallery.player.m3u8.M3U8PlayerApp;
import com.appsgallery.player.m3u8.R;

import app.common.AppUtils;
import app.di.component.ComponentBase;
import app.di.component.ComponentHolder;
import app.di.component.PlayerComponent;
import app.di.module.ActivityModule;

import dagger.internal.Preconditions;

public abstract class BaseActivity extends AppCompatActivity implements MessageView {

    public ComponentBase component;
    public void showErrorToast(int string){
        // Takes a string resource id; inflating with a null parent means the layout root gets no
        // parent layout params.
        View layout = getLayoutInflater().inflate(R.layout.red_toast, null);
        TextView text = layout.findViewById(R.id.textView1);
        text.setText(string);
        final Toast toast = new Toast(this);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityModule activityModule = new ActivityModule(this);
        // The application must be an M3U8PlayerApp or this cast throws ClassCastException; a null
        // component then fails with a NullPointerException.
        PlayerComponent appComponent = ((M3U8PlayerApp)getApplication()).getComponent();
        if (appComponent == null) {
            throw null;
        }
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(appComponent, PlayerComponent.class);
        component = new ComponentHolder(activityModule, appComponent);
    }

    public BaseActivity() {
    }

    @Override
    public void showToast(String message){
        AppUtils.showToast(this, message);
    }

    @Override
    public void logMessage(String message){
    }
}
