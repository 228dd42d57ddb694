/*
 * Holds one chat message and can serve as an item in a multi-type list adapter. The adapter calls
 * getItemType to pick a layout. That value is the separate itemType field, not type, and nothing
 * in this class copies one into the other, so the caller must set itemType before the item is
 * shown.
 */
package com.raltevex.abroad.model.entity.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltevex.abroad.views.base.BaseBean;

/**
 * Chat message of a game room; type 1 is a red packet, 2 a red packet notice.
 */
public class ChatInfoPo extends BaseBean implements MultiItemEntity {

    private int type;
    private String content;
    /**
     * ext is an opaque String and is never parsed here.
     */
    private String ext;
    /**
     * packet is null for messages that carry no packet, so code must check it before calling
     * getIs_take.
     */
    private Packet packet;
    private String user_avatar;
    private String user_nickname;
    private String created_at;
    /**
     * Primitive int that defaults to 0 when unset, so every item reads as view type 0 until a
     * caller assigns one.
     */
    private int itemType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Packet getPacket() {
        return packet;
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Nested packet state; is_take is a primitive int and reads 0 when absent.
     */
    public static class Packet extends BaseBean {

        private int is_take;

        public int getIs_take() {
            return is_take;
        }

        public void setIs_take(int is_take) {
            this.is_take = is_take;
        }
    }
}
