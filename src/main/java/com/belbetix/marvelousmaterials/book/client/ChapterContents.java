/*
 * Holds one chapter's ordered pages, mapped by Gson from the "pages" key, and lets code append
 * further pages; the list starts empty.
 */
package com.belbetix.marvelousmaterials.book.client;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChapterContents {
    @SerializedName("pages")
    private List<GuideBook.Page> pages = new ArrayList<>();

    public List<GuideBook.Page> getPages() {
        return pages;
    }

    public void addPage(GuideBook.Page page) {
        this.pages.add(page);
    }
}
