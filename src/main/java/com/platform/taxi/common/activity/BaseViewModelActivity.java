/*
 * Runs a view model screen. onCreate sets the shared layout and toolbar, puts a
 * CloseIconProvider's icon on the toolbar, then has the component create the view model and
 * attaches it at once, so the view model renders from inside onCreate. render sets the toolbar
 * title and joins the state's lines into one text view.
 */
package com.platform.taxi.common.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.platform.core.ui.screen.profile.CloseIconProvider;
import com.platform.taxi.common.util.ActivityHelper;
import com.platform.taxi.presentation.state.ViewModel;
import com.platform.taxi.presentation.state.ViewState;

import us.com.wabtransportusa.driver.R;

/** Shows its view model's state in its own layout; a CloseIconProvider's icon closes it. */
public abstract class BaseViewModelActivity<S extends ViewState, M extends ViewModel> extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setContentLayout(this, R.layout.view_model_screen);
        ActivityHelper.setupToolbar(this);
        // Only screens that implement CloseIconProvider get their own navigation icon; the others
        // keep what setupToolbar set.
        if (this instanceof CloseIconProvider) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(((CloseIconProvider) this).getCloseIconRes());
        }
        ((ViewModel) DriverComponent.of(this).createPresenter(this)).attach();
    }

    public void render(S state) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(state.title);
        ((TextView) findViewById(R.id.view_model_text)).setText(String.join("\n", state.lines));
    }
}
