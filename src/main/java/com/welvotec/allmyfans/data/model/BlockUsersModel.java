package com.welvotec.allmyfans.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the block list: the id of the blocked user and that user's details.
 */
public class BlockUsersModel {
    /**
     * If the response omits blocked_user, Gson leaves blockedUser null, while blockedTo may still
     * hold the id.
     */
    @SerializedName("blocked_to")
    private String blockedTo;
    @SerializedName("blocked_user")
    private UserlistModel blockedUser;

    public String getBlockedTo() {
        return blockedTo;
    }

    public UserlistModel getBlockedUser() {
        return blockedUser;
    }
}
