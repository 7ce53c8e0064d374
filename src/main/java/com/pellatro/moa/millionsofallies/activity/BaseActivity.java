/*
 * Gives every screen the same startup order and a short-toast helper; a subclass supplies only its
 * layout id and its own setup in init.
 */
package com.pellatro.moa.millionsofallies.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Base of the app's screens: onCreate sets the layout from getLayoutId() and then calls init().
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init runs, so init can already look up views of the layout; in
        // the other order findViewById would find nothing.
        setContentView(getLayoutId());
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    public void ShowToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
