/*
 * Abstract BaseFragmentActivity subclass that adds no members or behavior.
 */
package com.raltevex.abroad.views.activity;

import com.raltevex.abroad.views.base.BaseFragmentActivity;

public abstract class MainBaseActivity extends BaseFragmentActivity {

}
