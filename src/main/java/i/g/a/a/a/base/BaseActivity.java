/*
 * Activity base that runs preInit, then a start check, and builds the view with initView only if
 * the check passes; otherwise it finishes at once.
 */
package i.g.a.a.a.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the result of checkCanStart, so subclasses can tell whether initView ran.
     */
    public boolean canStart = true;
    public boolean destroyed;

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit();
        boolean checkCanStart = checkCanStart();
        this.canStart = checkCanStart;
        if (!checkCanStart) {
            finish();
        } else {
            initView();
        }
    }

    public boolean checkCanStart() {
        return true;
    }

    public void preInit() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!this.destroyed) {
            this.destroyed = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the activity as destroyed early when it is finishing, before onDestroy arrives.
        if (isFinishing() && !this.destroyed) {
            this.destroyed = true;
        }
    }
}
