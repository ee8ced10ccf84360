/*
 * Opens the guide book screen on the client, as a right-click in the air would, and reads back
 * what it drew. render() draws the current screen into a new GuiGraphics that records strings and
 * texture blits, and click() presses the mouse just inside a drawn string. One test goes from the
 * contents to a chapter, pages forward and back by button and by book edge, and returns to the
 * contents. The other hides the book's JSON file to reach the error page.
 */
package com.belbetix.marvelousmaterials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import com.belbetix.marvelousmaterials.book.GuideBookScreen;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GuideBookTest {
    /**
     * The ten chapter titles the contents page must list; the error page must show none of them.
     */
    static final List<String> CHAPTERS = List.of("Introduction", "Getting Started", "The Ornamental Forest", "The Mortar & Pestle",
            "Dye Baths", "Staining Blocks", "Doors and Trapdoors", "Colored Clay Blocks", "Enchantments", "Potions");
    /**
     * Set by useGuideBook() and read by the other helpers, so a test must open the book before
     * rendering or clicking.
     */
    Minecraft mc;

    @BeforeAll
    static void load() throws Exception {
        StandInLoader.load(Dist.CLIENT);
    }

    // The player uses the guide book in the air: the item's use on the client level, as the client's game mode does
    GuideBookScreen useGuideBook() {
        mc = Minecraft.getInstance();
        // Clears any screen left by an earlier test, so the screen asserted below is the one the
        // book opened.
        mc.setScreen(null);
        ItemStack book = new ItemStack(MMCoreRegistrations.GUIDE_BOOK_ITEM.get());
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, book);
        book.use(mc.level, mc.player, InteractionHand.MAIN_HAND);
        return assertInstanceOf(GuideBookScreen.class, mc.screen);
    }

    GuiGraphics render() {
        GuiGraphics g = new GuiGraphics();
        // The mouse sits at 0,0 with zero partial tick; only what gets drawn is inspected.
        mc.screen.render(g, 0, 0, 0);
        return g;
    }

    static List<String> texts(GuiGraphics g) { return g.strings.stream().map(GuiGraphics.Text::text).toList(); }

    // Clicks one pixel inside where the string was drawn
    void click(GuiGraphics g, String text) {
        GuiGraphics.Text t = g.strings.stream().filter(s -> s.text().equals(text)).findFirst().orElseThrow(() -> new AssertionError(text + " not drawn"));
        // The click must be consumed, so a string that is drawn but not clickable fails here.
        assertTrue(mc.screen.mouseClicked(t.x() + 1, t.y() + 1, 0), "click on " + text);
    }

    @Test
    void theGuideBookOpensOnItsContentsAndTurnsThroughAChapter() {
        useGuideBook();
        GuiGraphics g = render();
        assertTrue(texts(g).containsAll(CHAPTERS), texts(g).toString());
        assertTrue(g.blits.stream().anyMatch(b -> b.texture().getPath().equals("textures/gui/guide/book_background.png")));

        click(g, "Dye Baths");
        g = render();
        // Page 1 of 3 of the Dye Baths chapter, with its recipe image blitted.
        assertTrue(texts(g).containsAll(List.of("Dye Baths", "Crafting Dye Baths", "Dye Bath Recipe", "1/3")), texts(g).toString());
        assertTrue(g.blits.stream().anyMatch(b -> b.texture().getPath().equals("textures/gui/guide/dye_bath/craft_dye_bath.png")));

        click(g, ">");
        g = render();
        assertTrue(texts(g).containsAll(List.of("Dye Baths and Dripstone", "Dripping Dye Bath", "2/3")), texts(g).toString());

        // the book's right edge turns forward, its left edge back
        GuiGraphics.Blit bookArea = g.blits.stream().filter(b -> b.texture().getPath().endsWith("book_background.png")).findFirst().orElseThrow();
        // Clicks 5 pixels inside the right and then the left edge of the background, at its
        // vertical middle: forward to 3/3, then back to 2/3.
        float midY = bookArea.y() + bookArea.height() / 2f;
        assertTrue(mc.screen.mouseClicked(bookArea.x() + bookArea.width() - 5, midY, 0));
        assertTrue(texts(render()).containsAll(List.of("Heating Dye Baths", "3/3")));
        assertTrue(mc.screen.mouseClicked(bookArea.x() + 5, midY, 0));
        g = render();
        assertTrue(texts(g).contains("2/3"));

        click(g, "<< Table of Contents");
        g = render();
        assertTrue(texts(g).containsAll(CHAPTERS), texts(g).toString());
        // No page counter of the form 1/3 may appear on the contents.
        assertTrue(texts(g).stream().noneMatch(s -> s.matches("\\d+/\\d+")), texts(g).toString());
    }

    @Test
    void withoutItsBookFileTheScreenOpensOnItsErrorPage() throws Exception {
        // Resolves the book file from the classpath to a filesystem path, which needs the test
        // resources to be a plain directory rather than a jar.
        Path file = Paths.get(getClass().getClassLoader().getResource("assets/marvelousmaterials/books/guide_book.json").toURI());
        Path aside = file.resolveSibling("guide_book.json.aside");
        Files.move(file, aside);
        try {
            useGuideBook();
        } finally {
            Files.move(aside, file);
        }
        List<String> shown = texts(render());
        assertTrue(shown.containsAll(List.of("Error", "Guide Book Error", "1/1")), shown.toString());
        assertTrue(String.join(" ", shown).contains("The guide book could not be loaded."), shown.toString());
        assertEquals(List.of(), shown.stream().filter(CHAPTERS::contains).toList());
    }
}
