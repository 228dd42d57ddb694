package com.raltevex.abroad.views.activity.web;

/**
 * Renders the HTML of the "htmlData" extra under the "title" extra.
 */
public class SysetmDataWebActivity extends SysetmWebActivity {

    @Override
    protected boolean isContent() {
        return true;
    }
}
