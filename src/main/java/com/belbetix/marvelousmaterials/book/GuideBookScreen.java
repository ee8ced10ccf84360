/*
 * Renders a two-page in-game guide book and handles its navigation, using JSON resources bundled
 * under marvelousmaterials:books/. The constructor parses guide_book.json into a GuideBook that
 * lists the chapters. loadCurrentChapterContents then loads the pages of one chapter from that
 * chapter's own file each time the chapter index changes, so only one chapter's ChapterContents is
 * held at a time. The screen shows either a table of contents or a chapter page. The contents view
 * records clickable title rectangles on every render, and mouseClicked tests clicks against them.
 * The arrow buttons and clicks on the book's outer strips share one rule: stepping back across a
 * chapter boundary lands on that chapter's last page, and stepping forward lands on its first. A
 * failure while reading or parsing either file is turned into a one-page error chapter.
 */
package com.belbetix.marvelousmaterials.book;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.book.client.ChapterContents;
import com.belbetix.marvelousmaterials.book.client.GuideBook;
import com.mojang.logging.LogUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.FormattedCharSequence;

import org.slf4j.Logger;

public class GuideBookScreen extends Screen {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The background texture is drawn at exactly BOOK_TEXTURE_WIDTH by BOOK_TEXTURE_HEIGHT, one
     * texture pixel per GUI pixel, centred on the screen. All page layout, click zones and button
     * positions are offsets from this 280 by 180 rectangle.
     */
    private static final ResourceLocation BOOK_BACKGROUND = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "textures/gui/guide/book_background.png");
    private static final int BOOK_TEXTURE_WIDTH = 280;
    private static final int BOOK_TEXTURE_HEIGHT = 180;
    /**
     * All text is drawn under a pose scale of this factor. Code that measures text for layout or
     * hit-testing multiplies font sizes by it, and wrap widths are divided by it.
     */
    private static final float TEXT_SCALE_FACTOR = 0.85f;
    /**
     * Multiplies the font line height to get the step between lines. With a line height of 9, a
     * scaled line advances (int)(9 * 0.85 * 1.4) = 10 pixels.
     */
    private static final float LINE_SPACING_MULTIPLIER = 1.4f;
    /**
     * Inset of content from each page's left edge. Each page's content width is half the book
     * minus twice this: 140 - 40 = 100 pixels. The left padding also places the back-to-contents
     * link, and mouseClicked computes that link's click zone from it.
     */
    private static final int LEFT_PAGE_HORIZONTAL_PADDING = 20;
    private static final int RIGHT_PAGE_HORIZONTAL_PADDING = 20;
    
    /**
     * Assigned on both constructor paths: either the parsed book with at least one chapter, or a
     * fresh GuideBook holding the single error chapter.
     */
    private GuideBook bookData;
    /**
     * currentChapterIndex indexes bookData's chapter list, and currentPageIndex indexes the pages
     * in currentChapterContents. Navigation only moves them within range, and
     * loadCurrentChapterContents clamps the page index after each load.
     */
    private int currentChapterIndex = 0;
    private int currentPageIndex = 0; // Page within the current chapter
    /**
     * Holds the pages of the chapter at currentChapterIndex. Any change of chapter index must be
     * followed by loadCurrentChapterContents. The exception is returning to the contents view,
     * where the old pages stay until an entry is picked.
     */
    private ChapterContents currentChapterContents; // Holds the currently loaded chapter's pages

    /**
     * Chooses which render path and which click path run. It becomes false when a chapter entry is
     * clicked or when the main JSON fails to load.
     */
    private boolean isTableOfContents = true;
    /**
     * Refilled on every table-of-contents render, so mouseClicked tests against the rectangles
     * from the most recent frame.
     */
    private List<ChapterClickableArea> clickableChapterAreas = new ArrayList<>();

    /**
     * Pretty printing only changes serialized output; this instance is only used to read JSON.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public GuideBookScreen() {
        super(Component.translatable("marvelousmaterials.guide_book.title"));
        
        // A missing guide_book.json makes orElseThrow throw, and the catch below handles it the
        // same way as a parse failure.
        try (Reader reader = new InputStreamReader(
                Minecraft.getInstance().getResourceManager()
                        .getResource(ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "books/guide_book.json"))
                        .orElseThrow(() -> new IllegalStateException("Guide book JSON not found for marvelousmaterials:books/guide_book.json"))
                        .open(), StandardCharsets.UTF_8)) {
            
            bookData = GSON.fromJson(new JsonReader(reader), GuideBook.class);
            
            // An absent or empty chapter list is treated as a failure so that the catch builds the
            // error chapter. Gson can return null for an empty document, hence the null check.
            if (bookData == null || bookData.getChapters() == null || bookData.getChapters().isEmpty()) {
                throw new IllegalStateException("Guide book JSON is empty or malformed: " + (bookData != null ? "Empty chapters" : "Null bookData"));
            }
            // Loads chapter 0 at page 0 ahead of time. The screen still opens on the table of
            // contents.
            loadCurrentChapterContents(); // Load the first chapter's content

        } catch (Exception e) {
            LOGGER.error("Failed to load main guide_book.json: {}", e.getMessage());
            e.printStackTrace();
            // Builds a one-chapter book whose only page shows the error message. The page is built
            // here directly, and the contents view is skipped so the message shows at once.
            bookData = new GuideBook();
            GuideBook.Chapter errorChapterEntry = new GuideBook.Chapter(Component.translatable("marvelousmaterials.guide_book.error.title").getString(), "error_chapter_id", "error_chapter_content.json");
            bookData.addChapter(errorChapterEntry);
            // Manually create a simple ChapterContents for the error state
            currentChapterContents = new ChapterContents();
            currentChapterContents.addPage(new GuideBook.Page("error", "marvelousmaterials.guide_book.error.page_title", null,
                    List.of(new GuideBook.Page.ContentElement("text", "marvelousmaterials.guide_book.error.message", null, null, null, null, null))));
            currentPageIndex = 0;
            currentChapterIndex = 0;
            isTableOfContents = false;
        }
    }

    // Helper method to load the content of the currently selected chapter
    private void loadCurrentChapterContents() {
        // An index past the end of the list leaves an empty ChapterContents. renderChapterPage
        // then draws one of its error messages in place of a page.
        if (bookData == null || bookData.getChapters().isEmpty() || currentChapterIndex >= bookData.getChapters().size()) {
            currentChapterContents = new ChapterContents(); // Empty or default if no chapters
            return;
        }

        GuideBook.Chapter chapterToLoad = bookData.getChapters().get(currentChapterIndex);
        // Chapter file names are relative to books/, so a file named intro.json resolves to
        // marvelousmaterials:books/intro.json.
        String chapterFilePath = "books/" + chapterToLoad.getFile(); // File path is relative to 'books/' in resources
        ResourceLocation chapterResourceLocation = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", chapterFilePath);

        // A missing chapter file becomes a NullPointerException from requireNonNull. That
        // exception falls into the general catch and shows the load-failed page.
        try (Reader reader = new InputStreamReader(
                Objects.requireNonNull(Minecraft.getInstance().getResourceManager()
                    .getResource(chapterResourceLocation)
                    .orElse(null), "Chapter file not found: " + chapterResourceLocation)
                    .open(), StandardCharsets.UTF_8)) {
            
            currentChapterContents = GSON.fromJson(new JsonReader(reader), ChapterContents.class);

            // A file that parses but yields no pages gets one error page. This way every path
            // through this method leaves at least one page, apart from the out-of-range guard
            // above.
            if (currentChapterContents == null || currentChapterContents.getPages() == null || currentChapterContents.getPages().isEmpty()) {
                MarvelousMaterials.LOGGER.warn("Chapter content JSON is empty or malformed for chapter file: {}. Displaying fallback error page.", chapterResourceLocation);
                currentChapterContents = new ChapterContents(); // Fallback
                currentChapterContents.addPage(new GuideBook.Page("error", "marvelousmaterials.guide_book.error.chapter_title", null,
                        List.of(new GuideBook.Page.ContentElement("text", "marvelousmaterials.guide_book.error.chapter_content_empty", null, null, null, null, null))));
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON lands here and shows a parse-failed message rather than the general
            // load-failed one. Java requires this narrower catch to come before the Exception
            // catch.
            MarvelousMaterials.LOGGER.error("Failed to parse chapter content JSON for {}: {}", chapterResourceLocation, e.getMessage());
            e.printStackTrace();
            currentChapterContents = new ChapterContents(); // Fallback
            currentChapterContents.addPage(new GuideBook.Page("error", "marvelousmaterials.guide_book.error.chapter_title", null,
                    List.of(new GuideBook.Page.ContentElement("text", "marvelousmaterials.guide_book.error.chapter_parse_failed", null, null, null, null, null))));
        } catch (Exception e) {
            MarvelousMaterials.LOGGER.error("Failed to load chapter content JSON from {} (general error): {}", chapterResourceLocation, e.getMessage());
            e.printStackTrace();
            currentChapterContents = new ChapterContents(); // Fallback
            currentChapterContents.addPage(new GuideBook.Page("error", "marvelousmaterials.guide_book.error.chapter_title", null,
                    List.of(new GuideBook.Page.ContentElement("text", "marvelousmaterials.guide_book.error.chapter_load_failed", null, null, null, null, null))));
        }
        
        // After loading contents, adjust currentPageIndex to be valid
        if (currentChapterContents != null && !currentChapterContents.getPages().isEmpty()) {
            // Keeps a page index chosen before the load in range. If the index was 4 and the new
            // chapter has 3 pages, it becomes 2. Forward moves set 0 before loading; backward
            // moves overwrite this afterwards with the last page.
            currentPageIndex = Math.min(currentPageIndex, currentChapterContents.getPages().size() - 1);
        } else {
            currentPageIndex = 0;
        }
    }

    /**
     * Screen rectangle of one contents entry, with inclusive corners, paired with the chapter
     * index it opens.
     */
    private static class ChapterClickableArea {
        public final int chapterIndex;
        public final int x1, y1, x2, y2;

        public ChapterClickableArea(int chapterIndex, int x1, int y1, int x2, int y2) {
            this.chapterIndex = chapterIndex;
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }
    }

    /**
     * Places the two arrow buttons 10 pixels outside the book's left and right edges, with their
     * lower edge 20 pixels above the book's bottom. On a 400-pixel-wide screen the book starts at
     * x 60, so the buttons sit at x 30 and x 350.
     */
    @Override
    protected void init() {
        super.init();
        int bookLeftX = (this.width - BOOK_TEXTURE_WIDTH) / 2;
        int bookTopY = (this.height - BOOK_TEXTURE_HEIGHT) / 2;

        int buttonWidth = 20;
        int buttonHeight = 20;
        int buttonOffsetFromSide = 10;
        int buttonOffsetFromBottom = 20;

        this.addRenderableWidget(Button.builder(Component.literal("<"), (button) -> {
            // Within a chapter only the page index moves. At page 0 it steps to the previous
            // chapter and opens it on its last page. At page 0 of chapter 0 nothing changes.
            if (this.currentPageIndex > 0) {
                this.currentPageIndex--;
            } else if (this.currentChapterIndex > 0) {
                this.currentChapterIndex--;
                loadCurrentChapterContents(); // Load new chapter content
                // Set to last page of the new chapter
                if (this.currentChapterContents != null && !this.currentChapterContents.getPages().isEmpty()) {
                    this.currentPageIndex = this.currentChapterContents.getPages().size() - 1;
                } else {
                    this.currentPageIndex = 0;
                }
            }
        }).bounds(bookLeftX - buttonWidth - buttonOffsetFromSide, bookTopY + BOOK_TEXTURE_HEIGHT - buttonHeight - buttonOffsetFromBottom, buttonWidth, buttonHeight).build());

        this.addRenderableWidget(Button.builder(Component.literal(">"), (button) -> {
            // Without a chapter list there is no last-chapter bound to compare against, so the
            // click does nothing.
            if (this.bookData == null || this.bookData.getChapters() == null || this.bookData.getChapters().isEmpty()) {
                return; // Cannot navigate if book data is invalid
            }

            // Advances up to the chapter's last page, then moves to page 0 of the next chapter. On
            // the last page of the last chapter nothing changes.
            if (this.currentChapterContents != null && this.currentPageIndex < this.currentChapterContents.getPages().size() - 1) {
                this.currentPageIndex++;
            } else if (this.currentChapterIndex < this.bookData.getChapters().size() - 1) {
                this.currentChapterIndex++;
                this.currentPageIndex = 0; // Start at first page of new chapter
                loadCurrentChapterContents(); // Load new chapter content
            }
        }).bounds(bookLeftX + BOOK_TEXTURE_WIDTH + buttonOffsetFromSide, bookTopY + BOOK_TEXTURE_HEIGHT - buttonHeight - buttonOffsetFromBottom, buttonWidth, buttonHeight).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Runs the base rendering first, then draws the background at depth 1. The views translate
        // their text to depth 10 so it lies above the background.
        super.render(guiGraphics, mouseX, mouseY, partialTicks);

        int bookLeftX = (this.width - BOOK_TEXTURE_WIDTH) / 2;
        int bookTopY = (this.height - BOOK_TEXTURE_HEIGHT) / 2;

        int backgroundZ = 1;
        float textAndForegroundZ = 10f;

        guiGraphics.blit(BOOK_BACKGROUND, bookLeftX, bookTopY, backgroundZ, 0, 0, BOOK_TEXTURE_WIDTH, BOOK_TEXTURE_HEIGHT, BOOK_TEXTURE_WIDTH, BOOK_TEXTURE_HEIGHT);

        if (isTableOfContents) {
            renderTableOfContents(guiGraphics, bookLeftX, bookTopY, textAndForegroundZ, mouseX, mouseY);
        } else {
            renderChapterPage(guiGraphics, bookLeftX, bookTopY, textAndForegroundZ, mouseX, mouseY);
        }
    }

    private void renderTableOfContents(GuiGraphics guiGraphics, int bookLeftX, int bookTopY, float textAndForegroundZ, int mouseX, int mouseY) {
        // Cleared first because the areas are rebuilt from scratch each frame; without this,
        // entries would pile up on every render.
        clickableChapterAreas.clear();

        int pageContentPaddingX = 25;
        int pageContentPaddingY = 25;
        int tocStartX = bookLeftX + pageContentPaddingX;
        int tocStartY = bookTopY + pageContentPaddingY;

        int currentY = tocStartY;

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(0, 0, textAndForegroundZ);

        String tocTitle = "Table of Contents";
        int halfBookWidth = BOOK_TEXTURE_WIDTH / 2;
        // Centres the title over the left half using its unscaled width, then shifts it 10 pixels
        // right. The scaled title that is drawn is narrower than the width used here.
        int tocTitleX = bookLeftX + (halfBookWidth - this.font.width(tocTitle)) / 2 + 10;
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(tocTitleX, currentY, 0);
        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
        guiGraphics.drawString(this.font, tocTitle, 0, 0, 0x404040, false);
        guiGraphics.pose().popPose();
        // Leaves two scaled lines under the title: (int)(9 * 0.85 * 2) = 15 pixels for a line
        // height of 9.
        currentY += (int)(this.font.lineHeight * TEXT_SCALE_FACTOR * 2);

        if (bookData != null && bookData.getChapters() != null) {
            for (int i = 0; i < bookData.getChapters().size(); i++) {
                GuideBook.Chapter chapter = bookData.getChapters().get(i);
                String chapterTitle = chapter.getTitleComponent().getString();

                int chapterTextX = tocStartX;
                int chapterTextY = currentY;
                int textWidth = this.font.width(chapterTitle);
                int textHeight = this.font.lineHeight;

                // The hit rectangle uses the unscaled text width and the full line height, so it
                // reaches somewhat past the scaled text drawn at the same origin. mouseClicked
                // tests this same rectangle.
                ChapterClickableArea currentArea = new ChapterClickableArea(i, chapterTextX, chapterTextY, chapterTextX + textWidth, chapterTextY + textHeight);
                clickableChapterAreas.add(currentArea);

                int textColor = 0x000000;
                // Highlights the entry under the cursor, using the same inclusive bounds that
                // mouseClicked checks.
                if (mouseX >= currentArea.x1 && mouseX <= currentArea.x2 && mouseY >= currentArea.y1 && mouseY <= currentArea.y2) {
                    textColor = 0xADD8E6;
                }
                guiGraphics.pose().pushPose();
                guiGraphics.pose().translate(chapterTextX, chapterTextY, 0);
                guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
                guiGraphics.drawString(this.font, chapterTitle, 0, 0, textColor, false);
                guiGraphics.pose().popPose();
                // For a line height of 9, each entry advances 10 + 2 = 12 pixels.
                currentY += (int)(this.font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 2;
            }
        }
        guiGraphics.pose().popPose();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only left clicks are handled. A click consumed here returns true. Clicks that no zone
        // claims, such as those on the arrow buttons, go to the base handler.
        if (button == 0) {
            if (isTableOfContents) {
                // The first area containing the point wins. The index and page are set before
                // loading so that the clamp in loadCurrentChapterContents keeps page 0.
                for (ChapterClickableArea area : clickableChapterAreas) {
                    if (mouseX >= area.x1 && mouseX <= area.x2 && mouseY >= area.y1 && mouseY <= area.y2) {
                        this.currentChapterIndex = area.chapterIndex;
                        this.currentPageIndex = 0; // Start at first page of the chosen chapter
                        this.isTableOfContents = false;
                        loadCurrentChapterContents(); // Load the content for the selected chapter
                        return true;
                    }
                }
            } else {
                int bookLeftX = (this.width - BOOK_TEXTURE_WIDTH) / 2;
                int bookRightX = bookLeftX + BOOK_TEXTURE_WIDTH;
                int bookTopY = (this.height - BOOK_TEXTURE_HEIGHT) / 2;
                int bookBottomY = bookTopY + BOOK_TEXTURE_HEIGHT;

                int pageTurnClickZoneWidth = 40;

                // "Table of Contents" clickable zone on the left page
                int backToTocZoneX = bookLeftX + LEFT_PAGE_HORIZONTAL_PADDING;
                // These must match backX, backY and the scaled link size in renderChapterPage.
                // Otherwise the link would be drawn in one place and clickable in another.
                int backToTocZoneY = bookTopY + 15; // Approx top padding for text start
                int backToTocZoneWidth = (int)(this.font.width("<< Table of Contents") * TEXT_SCALE_FACTOR);
                int backToTocZoneHeight = (int)(this.font.lineHeight * TEXT_SCALE_FACTOR);

                if (mouseX >= backToTocZoneX && mouseX <= backToTocZoneX + backToTocZoneWidth &&
                    mouseY >= backToTocZoneY && mouseY <= backToTocZoneY + backToTocZoneHeight) {
                    // Resets the indices but leaves currentChapterContents loaded; picking an
                    // entry reloads it.
                    this.isTableOfContents = true;
                    this.currentChapterIndex = 0; // Reset chapter state for viewing the TOC
                    this.currentPageIndex = 0;
                    return true;
                }

                // Page turn clicks (if not clicking the "Table of Contents" text)
                if (mouseX >= bookRightX - pageTurnClickZoneWidth && mouseX <= bookRightX && mouseY >= bookTopY && mouseY <= bookBottomY) {
                    // Clicked on the right page for "next page"
                    if (bookData != null && currentChapterContents != null && currentPageIndex < currentChapterContents.getPages().size() - 1) {
                        // The outer 40 pixels of the book's right side turn forward, following the
                        // same rules as the next-page button. At the very end of the book the
                        // click is not consumed and falls through to the base handler.
                        currentPageIndex++;
                        return true;
                    } else if (bookData != null && currentChapterIndex < bookData.getChapters().size() - 1) {
                        // Last page of current chapter, try to go to next chapter
                        currentChapterIndex++;
                        currentPageIndex = 0;
                        loadCurrentChapterContents();
                        return true;
                    }
                } else if (mouseX >= bookLeftX && mouseX <= bookLeftX + pageTurnClickZoneWidth && mouseY >= bookTopY + backToTocZoneHeight + 5 && mouseY <= bookBottomY) { // Don't overlap with TOC button
                    // Clicked on the left page for "previous page"
                    if (currentPageIndex > 0) {
                        // The left strip covers the book's first 40 pixels. It starts at bookTopY
                        // + 12 for a line height of 9, since (int)(9 * 0.85) + 5 = 12. The
                        // back-link test above runs first, so the link wins where the two zones
                        // overlap.
                        currentPageIndex--;
                        return true;
                    } else if (currentChapterIndex > 0) {
                        // First page of current chapter, try to go to previous chapter
                        currentChapterIndex--;
                        // Loaded before the page index is set, because the last-page index depends
                        // on the newly loaded page count.
                        loadCurrentChapterContents();
                        // Set to last page of the new chapter
                        if (currentChapterContents != null && !currentChapterContents.getPages().isEmpty()) {
                            currentPageIndex = currentChapterContents.getPages().size() - 1;
                        } else {
                            currentPageIndex = 0;
                        }
                        return true;
                    }
                }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }


    /**
     * Draws the back link first. It then draws either an error message on the right page or the
     * current page: chapter title, page title and wrapped summary down the left page, and the
     * page's elements stacked down the right page. Last comes a page counter in the bottom right
     * corner. Each page keeps its own running y cursor, in screen pixels.
     */
    private void renderChapterPage(GuiGraphics guiGraphics, int bookLeftX, int bookTopY, float textAndForegroundZ, int mouseX, int mouseY) {
        int halfBookWidth = BOOK_TEXTURE_WIDTH / 2;
     
     
        int leftPageContentRenderStartX = bookLeftX + LEFT_PAGE_HORIZONTAL_PADDING;
        int rightPageContentRenderStartX = bookLeftX + halfBookWidth + RIGHT_PAGE_HORIZONTAL_PADDING;

  
        // Both come to 140 - 40 = 100 pixels, the width that wrapping and image fitting work
        // against.
        int leftPageContentWidth = halfBookWidth - (2 * LEFT_PAGE_HORIZONTAL_PADDING);
        int rightPageContentWidth = halfBookWidth - (2 * RIGHT_PAGE_HORIZONTAL_PADDING);

        int pageContentPaddingY = 20; 
        int currentRenderYLeftPage = bookTopY + 15; // starting y position for left page elements
        int currentRenderYRightPage = bookTopY + pageContentPaddingY; // Starting y position for right page elements


        String backText = "<< Table of Contents";
        int backX = leftPageContentRenderStartX;
        int backY = bookTopY + 15;
        int backToTocZoneWidth = (int)(this.font.width(backText) * TEXT_SCALE_FACTOR);
        int backToTocZoneHeight = (int)(this.font.lineHeight * TEXT_SCALE_FACTOR);
        
        int backTextColor = 0x404040;
        // Uses the same rectangle as mouseClicked's back-link zone, so the highlight appears
        // exactly where a click returns to the contents.
        if (mouseX >= backX && mouseX <= backX + backToTocZoneWidth &&
            mouseY >= backY && mouseY <= backY + backToTocZoneHeight) {
            backTextColor = 0xADD8E6;
        }
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(backX, backY, textAndForegroundZ);
        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
        guiGraphics.drawString(this.font, backText, 0, 0, backTextColor, false);
        guiGraphics.pose().popPose();
        // Moves past the link by (int)(9 * 0.85 * 1.4) + 10 = 20 pixels for a line height of 9, so
        // the chapter title starts at bookTopY + 35.
        currentRenderYLeftPage += (int)(this.font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 10;


        // Checked again because the chapter list is indexed below. Only the back link is drawn in
        // this case, so the reader can still return to the contents.
        if (bookData == null || bookData.getChapters() == null || bookData.getChapters().isEmpty() || currentChapterIndex >= bookData.getChapters().size()) {
            // Display general error if chapter index is bad
            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(rightPageContentRenderStartX, bookTopY + pageContentPaddingY, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            guiGraphics.drawString(this.font, Component.translatable("marvelousmaterials.guide_book.error.book_empty").getString(), 0, 0, 0xFF0000, false);
            guiGraphics.pose().popPose();
            return;
        }

        GuideBook.Chapter currentChapter = bookData.getChapters().get(currentChapterIndex);
        
        // Use the loaded ChapterContents
        if (currentChapterContents == null || currentChapterContents.getPages() == null || currentChapterContents.getPages().isEmpty() || currentPageIndex >= currentChapterContents.getPages().size()) {
            // Also covers an empty ChapterContents and a page index past the end. Returning early
            // keeps the page lookup below in range.
            guiGraphics.pose().pushPose();
            // Render an error message on the right page if current page index is out of bounds for the current chapter
            guiGraphics.pose().translate(rightPageContentRenderStartX, bookTopY + pageContentPaddingY, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            guiGraphics.drawString(this.font, Component.translatable("marvelousmaterials.guide_book.error.no_content").getString(), 0, 0, 0xFF0000, false);
            guiGraphics.pose().popPose();
            return;
        }

        GuideBook.Page currentPage = currentChapterContents.getPages().get(currentPageIndex);

        // --- Start rendering LEFT PAGE content ---
        String chapterTitleText = currentChapter.getTitleComponent().getString();
        // Centres over the left half using the scaled width. A 100-pixel title draws 85 pixels
        // wide and starts (140 - 85) / 2 = 27 pixels in.
        int chapterTitleX = bookLeftX + (halfBookWidth - (int)(this.font.width(chapterTitleText) * TEXT_SCALE_FACTOR)) / 2;

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(chapterTitleX, currentRenderYLeftPage, textAndForegroundZ);
        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
        guiGraphics.drawString(this.font, chapterTitleText, 0, 0, 0x404040, false);
        guiGraphics.pose().popPose();
        currentRenderYLeftPage += (int)(this.font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 5;

        // Render Page Title (centered on left page)
        if (currentPage.getTitle() != null) {
            // Drawn only when the page has a title; otherwise the cursor advances just 5 pixels.
            Component localizedPageTitle = currentPage.getTitleComponent();
            int pageTitleX = bookLeftX + (halfBookWidth - (int)(this.font.width(localizedPageTitle) * TEXT_SCALE_FACTOR)) / 2;

            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(pageTitleX, currentRenderYLeftPage, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            guiGraphics.drawString(this.font, localizedPageTitle, 0, 0, 0x202020, false);
            guiGraphics.pose().popPose();
            currentRenderYLeftPage += (int)(this.font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 8;
        } else {
            currentRenderYLeftPage += 5; // Add some padding if no title
        }


        if (currentPage.getSummary() != null) {
            Component localizedSummary = currentPage.getSummaryComponent();

            int summaryRenderX = leftPageContentRenderStartX;
            
            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(summaryRenderX, currentRenderYLeftPage, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);

            // Wraps at the unscaled equivalent of the page width, (int)(100 / 0.85) = 117, so the
            // lines fill 100 screen pixels after scaling.
            List<FormattedCharSequence> summaryLines = this.font.split(localizedSummary, (int)(leftPageContentWidth / TEXT_SCALE_FACTOR));
            int summaryLineOffset = 0;
            for (FormattedCharSequence line : summaryLines) {
                guiGraphics.drawString(this.font, line, 0, summaryLineOffset, 0x000000, false);
                // Compound assignment narrows the float step to int on each line. For a line
                // height of 9, each line advances 12 unscaled pixels rather than 12.6.
                summaryLineOffset += this.font.lineHeight * LINE_SPACING_MULTIPLIER;
            }
            guiGraphics.pose().popPose();
            // Converts the unscaled offset back to screen pixels. Three lines give 36, and
            // (int)(36 * 0.85) = 30, plus 10 padding.
            currentRenderYLeftPage += (int)(summaryLineOffset * TEXT_SCALE_FACTOR) + 10; // Adjust for summary height + padding
        }
        // --- End rendering LEFT PAGE content ---


        // --- Start rendering RIGHT PAGE content ---
        int contentRenderX = rightPageContentRenderStartX;
        
        if (currentPage.getElements() != null) {
            // Elements stack downward in list order. Types other than text, and image elements
            // without a path, draw nothing and take no space.
            for (GuideBook.Page.ContentElement element : currentPage.getElements()) {
                if ("text".equals(element.getType())) {
                    Component localizedText = element.getTextComponent();
                    
                    guiGraphics.pose().pushPose();


                    guiGraphics.pose().translate(contentRenderX, currentRenderYRightPage, textAndForegroundZ);
                    guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);

                    List<FormattedCharSequence> lines = this.font.split(localizedText, (int)(rightPageContentWidth / TEXT_SCALE_FACTOR));
                    int lineOffset = 0;
                    for (FormattedCharSequence line : lines) {
                        guiGraphics.drawString(this.font, line, 0, lineOffset, 0x000000, false);
                        lineOffset += this.font.lineHeight * LINE_SPACING_MULTIPLIER;
                    }
                    guiGraphics.pose().popPose();
                    // Same unscaled-to-screen conversion as for the summary. Text elements add no
                    // padding after themselves, so a following element starts right below the last
                    // line.
                    currentRenderYRightPage += (int)(lineOffset * TEXT_SCALE_FACTOR);
                } else if ("image".equals(element.getType()) && element.getImagePath() != null) {
                    ResourceLocation imageLoc = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", element.getImagePath());
                    
                    int imgWidth, imgHeight;
                    // An explicit size is used only when both width and height are given.
                    // Otherwise the default is min(150, 100) = 100 by 75 pixels.
                    if (element.getImageWidth() != null && element.getImageHeight() != null) {
                        imgWidth = element.getImageWidth();
                        imgHeight = element.getImageHeight();
                    } else {
                        imgWidth = Math.min(150, rightPageContentWidth); // Default image width, capped by page width
                        imgHeight = (int)(imgWidth * 0.75); // Assuming 4:3 aspect ratio
                    }

                    // Ensure image doesn't exceed right page content width
                    if (imgWidth > rightPageContentWidth) {
                        // Shrinks oversized images while keeping their proportions: 200 by 100
                        // becomes 100 by 50.
                        float aspectRatio = (float)imgHeight / imgWidth;
                        imgWidth = rightPageContentWidth;
                        imgHeight = (int)(imgWidth * aspectRatio);
                    }

                    // Center horizontally on the right page
                    int imgDrawX = rightPageContentRenderStartX + (rightPageContentWidth - imgWidth) / 2;
                    int imgDrawY = currentRenderYRightPage;

                    // Since the texture size passed equals the drawn size, the whole image is
                    // mapped onto imgWidth by imgHeight. It is centred, so a 60-pixel-wide image
                    // starts (100 - 60) / 2 = 20 pixels into the right page's content area.
                    guiGraphics.blit(imageLoc, imgDrawX, imgDrawY, (int)textAndForegroundZ, 0, 0, imgWidth, imgHeight, imgWidth, imgHeight);
                    currentRenderYRightPage += imgHeight + 5;

                    // Render caption if present
                    if (element.getCaption() != null) {
                        Component localizedCaption = element.getCaptionComponent();
                        
                        // Centred under the image using its scaled width. The caption is drawn on
                        // one line without wrapping.
                        int captionX = rightPageContentRenderStartX + (rightPageContentWidth - (int)(this.font.width(localizedCaption) * TEXT_SCALE_FACTOR)) / 2;
                        guiGraphics.pose().pushPose();
                        guiGraphics.pose().translate(captionX, currentRenderYRightPage, textAndForegroundZ);
                        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
                        guiGraphics.drawString(this.font, localizedCaption, 0, 0, 0x404040, false);
                        guiGraphics.pose().popPose();

                        currentRenderYRightPage += (int)(this.font.lineHeight * TEXT_SCALE_FACTOR * LINE_SPACING_MULTIPLIER) + 5;
                    }
                }
            }
        } else {
            // A page with no element list shows an error message, while an empty list simply
            // leaves the right page blank.
            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(rightPageContentRenderStartX, bookTopY + pageContentPaddingY, textAndForegroundZ);
            guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
            guiGraphics.drawString(this.font, Component.translatable("marvelousmaterials.guide_book.error.no_elements_on_page").getString(), 0, 0, 0xFF0000, false);
            guiGraphics.pose().popPose();
        }
        // --- End rendering RIGHT PAGE content ---

        String pageNumText = (currentPageIndex + 1) + "/" + currentChapterContents.getPages().size();
       
        // The counter is 1-based, for example 3/5. It is right-aligned 15 pixels in from the
        // book's right edge and sits 10 pixels above its bottom, both measured with the scaled
        // text size.
        int pageNumX = bookLeftX + BOOK_TEXTURE_WIDTH - (int)(this.font.width(pageNumText) * TEXT_SCALE_FACTOR) - 15;
        int pageNumY = bookTopY + BOOK_TEXTURE_HEIGHT - (int)(this.font.lineHeight * TEXT_SCALE_FACTOR) - 10;

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(pageNumX, pageNumY, textAndForegroundZ);
        guiGraphics.pose().scale(TEXT_SCALE_FACTOR, TEXT_SCALE_FACTOR, 1.0f);
        guiGraphics.drawString(this.font, pageNumText, 0, 0, 0x404040, false);
        guiGraphics.pose().popPose();
    }
}
