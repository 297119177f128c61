package com.example.module_haq_tx_zhi_zuo.entity;

/**
 * One template: the page of its group, its title, preview image name and generator id.
 */
public class HaqTxListEntity {
    /**
     * All fields are final, so an entity never changes after construction.
     */
    private final String page;
    private final String title;
    /**
     * Only a file name. The list adapter prepends the images folder.
     */
    private final String imgUrl;
    /**
     * Kept as given and not read in this class.
     */
    private final String id1;

    public HaqTxListEntity(String page, String title, String imgUrl, String id1) {
        this.page = page;
        this.title = title;
        this.imgUrl = imgUrl;
        this.id1 = id1;
    }

    public String getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getId1() {
        return id1;
    }
}
