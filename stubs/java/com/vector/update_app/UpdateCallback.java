// Stand-in for update_app (UpdateCallback) in this project.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);
}
