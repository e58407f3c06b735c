// Stands in for the drama SDK's drama record com.bytedance.sdk.dp.DPDrama (not served here); read by Gson from
// dramas.json and sent as JSON in the catalog upload.
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public int total;
    /** 0: finished, 1: still updating. */
    public int status;
    public String coverImage;
    public String desc;
    public String type;
}
