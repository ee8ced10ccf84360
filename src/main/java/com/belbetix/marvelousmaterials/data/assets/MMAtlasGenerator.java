/*
 * A data generator that adds sprite sources to the vanilla "chests" atlas so the mod's chest
 * textures get stitched into it. gather collects the chests from three registration maps. It
 * strips "_chest" from each registry path to get a base type name and sorts those names. For each
 * name, addChestTextures adds three single-file sources: the single-chest texture plus the left
 * and right halves used by double chests.
 */
package com.belbetix.marvelousmaterials.data.assets;

import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.client.renderer.texture.atlas.sources.SingleFile;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.SpriteSourceProvider;

public class MMAtlasGenerator extends SpriteSourceProvider {

    public MMAtlasGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper helper) {
        // Passing "minecraft" as the namespace puts the generated atlas definition in the same
        // namespace as the vanilla chests atlas id used in gather.
        super(output, lookupProvider, "minecraft", helper);
    }

    @Override
    protected void gather() {
        SourceList chestAtlas = atlas(ResourceLocation.withDefaultNamespace("chests")); // the atlas behind Sheets.CHEST_SHEET
        Stream.of(MMCustomWoodRegistrations.BasicBlocks.CHESTS, MMStainedWoodRegistrations.BasicBlocks.CHESTS, MMCustomVanillaRegistrations.BasicBlocks.CHESTS)
                .flatMap(chests -> chests.values().stream())
                .map(chest -> chest.getId().getPath().replace("_chest", ""))
                .sorted()
                .forEach(baseTypeName -> addChestTextures(chestAtlas, baseTypeName));
    }

    private void addChestTextures(SourceList atlas, String baseTypeName) {
        // For base name "oak" the three sprites are marvelousmaterials:entity/chest/oak/oak,
        // .../oak/left and .../oak/right, so each chest type needs its own folder of textures.
        ResourceLocation singleTexture = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "entity/chest/" + baseTypeName + "/" + baseTypeName);
        ResourceLocation leftTexture = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "entity/chest/" + baseTypeName + "/left");
        ResourceLocation rightTexture = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "entity/chest/" + baseTypeName + "/right");

        // An empty sprite id means each sprite is registered under its texture path.
        atlas.addSource(new SingleFile(singleTexture, Optional.empty()));
        System.out.println("MMAtlasGenerator: Adding " + singleTexture + " to chest atlas.");
        atlas.addSource(new SingleFile(leftTexture, Optional.empty()));
        System.out.println("MMAtlasGenerator: Adding " + leftTexture + " to chest atlas.");
        atlas.addSource(new SingleFile(rightTexture, Optional.empty()));
        System.out.println("MMAtlasGenerator: Adding " + rightTexture + " to chest atlas.");
    }
}
