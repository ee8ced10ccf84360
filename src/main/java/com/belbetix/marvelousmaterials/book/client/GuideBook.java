/*
 * Defines the Gson-mapped model of a guide book: a titled book with chapters, each chapter naming
 * a file, and pages built from content elements. Every user-facing string is stored as a
 * translation key and turned into a Component on request. Null keys fall back to an empty key or
 * to an empty component. The summary and caption getters cache their component in transient
 * fields, which Gson neither writes nor fills, so those caches start null after loading.
 */
package com.belbetix.marvelousmaterials.book.client;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.network.chat.Component;

public class GuideBook {
    @SerializedName("title")
    private String title;

    @SerializedName("chapters")
    private List<Chapter> chapters = new ArrayList<>();

    public String getTitle() { return title; }
    public List<Chapter> getChapters() { return chapters; }

    public Component getTitleComponent() {
        // A missing title becomes the empty key, so the call never receives null; an untitled book
        // still yields a translatable component.
        return Component.translatable(Objects.requireNonNullElse(this.title, ""));
    }

    public void addChapter(Chapter chapter) {
        this.chapters.add(chapter);
    }

    public static class Chapter {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("file")
        private String file;

        /**
         * The arguments come in the order title, id, path, unlike the field order, and the path is
         * stored as file.
         */
        public Chapter(String title, String id, String path) {
            this.title = title;
            this.id = id;
            this.file = path;
        }

        /**
         * Used when building from JSON; any key missing from the JSON leaves its field null.
         */
        public Chapter() {}

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getFile() { return file; }

        public Component getTitleComponent() {
            return Component.translatable(Objects.requireNonNullElse(this.title, ""));
        }
    }

    public static class Page {
        @SerializedName("type")
        private String type;
        @SerializedName("title")
        private String title;
        @SerializedName("summary")
        private String summary;
        @SerializedName("elements")
        private List<ContentElement> elements;

        private transient Component titleComponent;
        private transient Component summaryComponent;

        public Page(String type, String title, String summary, List<ContentElement> elements) {
            this.type = type;
            this.title = title;
            this.summary = summary;
            this.elements = elements;
        }

        /**
         * A page built this way starts with an empty element list rather than null, so a JSON page
         * without "elements" can still be iterated.
         */
        public Page() {
            this.elements = new ArrayList<>();
        }

        public String getType() { return type; }
        public String getTitle() { return title; }
        public String getSummary() { return summary; }
        public List<ContentElement> getElements() { return elements; }

        public Component getTitleComponent() {
            return Component.translatable(Objects.requireNonNullElse(this.title, ""));
        }

        public Component getSummaryComponent() {
            // Builds the component only on the first call with a summary present; with a null
            // summary nothing is cached and each call returns a fresh empty component.
            if (this.summaryComponent == null && this.summary != null) {
                this.summaryComponent = Component.translatable(this.summary);
            }
            return this.summaryComponent != null ? this.summaryComponent : Component.empty();
        }

        public static class ContentElement {
            @SerializedName("type")
            private String type;
            @SerializedName("text")
            private String text;
            @SerializedName("literal_text")
            private String literalText;
            @SerializedName("image_path")
            private String imagePath;
            @SerializedName("caption")
            private String caption;
            /**
             * Width and height are boxed so that a value absent from the JSON stays null and can
             * be told apart from an explicit 0.
             */
            @SerializedName("image_width")
            private Integer imageWidth;
            @SerializedName("image_height")
            private Integer imageHeight;

            private transient Component textComponent;
            private transient Component captionComponent;

            public ContentElement(String type, String text, String literalText, String imagePath, String caption, Integer imageWidth, Integer imageHeight) {
                this.type = type;
                this.text = text;
                this.literalText = literalText;
                this.imagePath = imagePath;
                this.caption = caption;
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
            }

            public ContentElement() {}

            public String getType() { return type; }
            public String getText() { return text; }
            public String getLiteralText() { return literalText; }
            public String getImagePath() { return imagePath; }
            public String getCaption() { return caption; }
            public Integer getImageWidth() { return imageWidth; }
            public Integer getImageHeight() { return imageHeight; }

            public Component getTextComponent() {
                // Non-empty literal text wins over the key: literal "Hi" with text "a.b" gives the
                // literal "Hi", while literal "" with text "a.b" gives translatable "a.b". Nothing
                // is cached, so each call builds a new component.
                if (this.literalText != null && !this.literalText.isEmpty()) {
                    return Component.literal(this.literalText);
                }
                return Component.translatable(Objects.requireNonNullElse(this.text, ""));
            }

            public Component getCaptionComponent() {
                // Same lazy caching as the summary: built on first use when a caption exists,
                // otherwise an empty component is returned.
                if (this.captionComponent == null && this.caption != null) {
                    this.captionComponent = Component.translatable(this.caption);
                }
                return this.captionComponent != null ? this.captionComponent : Component.empty();
            }
        }
    }
}
