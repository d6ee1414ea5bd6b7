/*
 * Groups final references to the twelve views of the main screen, a mix of layouts, an ad banner,
 * input controls and a list. Each one is assigned once in the constructor and never reassigned.
 * The class has no logic and creates no views, so every view must already exist when it is built.
 */
package app.ui.views;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenViews {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AdView adView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final LinearLayout categoryLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RecyclerView channelList;

    @NonNull
    public final Spinner categorySpinner;

    @NonNull
    public final TextView statusText;

    /**
     * Arguments bind by position in field order. Several share a type, the four RelativeLayouts
     * and the two LinearLayouts, so swapping two of them still compiles and only shows up as the
     * wrong view at run time.
     */
    public MainScreenViews(@NonNull RelativeLayout rootLayout,
                           @NonNull AdView adView,
                           @NonNull RelativeLayout contentLayout,
                           @NonNull RelativeLayout loadingLayout,
                           @NonNull EditText searchInput,
                           @NonNull FloatingActionButton addButton,
                           @NonNull LinearLayout categoryLayout,
                           @NonNull LinearLayout bottomLayout,
                           @NonNull RelativeLayout emptyLayout,
                           @NonNull RecyclerView channelList,
                           @NonNull Spinner categorySpinner,
                           @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.adView = adView;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.searchInput = searchInput;
        this.addButton = addButton;
        this.categoryLayout = categoryLayout;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.channelList = channelList;
        this.categorySpinner = categorySpinner;
        this.statusText = statusText;
    }
}
