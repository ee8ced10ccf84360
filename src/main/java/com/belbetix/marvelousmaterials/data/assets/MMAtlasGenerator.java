package com.belbetix.marvelousmaterials.data.assets;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.texture.atlas.sources.SingleFile;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.SpriteSourceProvider;

public class MMAtlasGenerator extends SpriteSourceProvider {

    public MMAtlasGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper helper) {
        super(output, lookupProvider, "minecraft", helper);
    }

    @Override
    protected void gather() {
        atlas(Sheets.CHEST_SHEET);
    }

    private void addChestTextures(SourceList atlas, String baseTypeName) {
        ResourceLocation singleTexture = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "model/chest/" + baseTypeName + "/" + baseTypeName);
        ResourceLocation leftTexture = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "model/chest/" + baseTypeName + "/left");
        ResourceLocation rightTexture = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "model/chest/" + baseTypeName + "/right");

        atlas.addSource(new SingleFile(singleTexture, Optional.empty()));
        System.out.println("MMAtlasGenerator: Adding " + singleTexture + " to chest atlas.");
        atlas.addSource(new SingleFile(leftTexture, Optional.empty()));
        System.out.println("MMAtlasGenerator: Adding " + leftTexture + " to chest atlas.");
        atlas.addSource(new SingleFile(rightTexture, Optional.empty()));
        System.out.println("MMAtlasGenerator: Adding " + rightTexture + " to chest atlas.");
    }
}
