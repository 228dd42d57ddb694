/*
 * Pairs a groupId string with an isPlayer flag that starts false. Its accessors are isPlayer and
 * setPlayer, so bean tools name the property player.
 */
package com.raltevex.abroad.model.entity.im;

import com.raltevex.abroad.views.base.BaseBean;

public class ImPlayer extends BaseBean {

    private String groupId;
    private boolean isPlayer;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }
}
