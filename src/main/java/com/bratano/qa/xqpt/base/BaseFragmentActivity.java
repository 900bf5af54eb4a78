package com.bratano.qa.xqpt.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.utils.Constants;

import butterknife.ButterKnife;

/**
 * Sets the layout of getLayoutId() and binds the views inside onCreate.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called from onCreate, so a subclass must return its id without relying on
        // its own setup.
        setContentView(getLayoutId());
        // Binding must follow setContentView, or there are no views to find.
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    /** Shows fragment in the container, on the back stack when addToBackStack is set. */
    public void showFragmentWithoutTag(int containerId, Fragment fragment, boolean addToBackStack) {
        // replace removes every fragment currently in containerId before adding this one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            // With a null name, the entry can only be popped, not found by name; Back then
            // restores the replaced fragment.
            transaction.addToBackStack(null);
        }
        // commit runs later, not at once, and throws if the activity has already saved its state.
        transaction.commit();
    }

    /** Starts cls with tag under Constants.INTENT_TYPE. */
    public void forward(Class<?> cls, String tag) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(Constants.INTENT_TYPE, tag);
        startActivity(intent);
    }

    /** Shows title in the layout_title bar, whose tv_back closes the screen. */
    protected void initTitleBar(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // The layout must contain tv_title and tv_back, as in layout_title.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token, so the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
