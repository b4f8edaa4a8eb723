package app.ui.click;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one base screen: every activity of the app extends it (also named base.BaseActivity,
 * ui.BaseActivity, app.base.BaseActivity and app.ui.click.ClickActivity by its callers).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
