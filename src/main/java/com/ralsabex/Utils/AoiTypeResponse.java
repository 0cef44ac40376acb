package com.ralsabex.Utils;

/**
 * One area-of-interest category row of getCategoryByAOID.
 */
public class AoiTypeResponse {
    private String ID;
    private String CategoryName;

    public String getID() {
        return ID;
    }

    public String getCategoryName() {
        return CategoryName;
    }
}
