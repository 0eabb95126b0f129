/*
 * Shows the crafting recipes named by the server for this block as a paged grid of 7 by 3 slots,
 * with a name filter, an amount box, a MAX button and a craft button. Init sends
 * FetchRecipesPacket, and the reply arrives through updateClientRecipes. That method resolves the
 * ids against the local recipe list into clientRecipes. visibleRecipes is the filtered copy that
 * paging, drawing and clicks all index into. Selecting a recipe sends GetMaxAmountPacket, whose
 * reply through setMaxAmountFromResponse sets currentMaxCalculated, the upper bound for the
 * amount. Crafting sends CraftRequestPacket with the clamped amount.
 */
package com.example.smartcrafting.client;

import com.example.smartcrafting.menu.SmartCraftingMenu;
import com.example.smartcrafting.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;

public class SmartCraftingScreen extends AbstractContainerScreen<SmartCraftingMenu> {

    private EditBox searchBox;
    private EditBox amountBox;

    private int currentPage = 0;
    /**
     * Holds only recipes from the last server list that have a non-empty result. Searches filter
     * from it, and only updateClientRecipes refills it.
     */
    private final List<CraftingRecipe> clientRecipes = new ArrayList<>();
    /**
     * Replaced with a new list on every update or search rather than edited in place.
     */
    private List<CraftingRecipe> visibleRecipes = new ArrayList<>();

    private CraftingRecipe selectedRecipe = null;
    private ResourceLocation lastCraftedRecipeId = null;
    /**
     * Counts down once per render call, not per game tick, while the last crafted slot flashes
     * green.
     */
    private int successAnimFrames = 0;

    // Defaults to 99 until the server responds with the real maximum
    private int currentMaxCalculated = 99;

    private static final int COLS = 7;
    private static final int ROWS = 3;
    /**
     * That gives 21 slots per page. Page p shows indices 21p up to 21p + 20.
     */
    private static final int ITEMS_PER_PAGE = COLS * ROWS;
    /**
     * The hit and highlight area. The slot pitch of 33 by 34 leaves a gap between slots.
     */
    private static final int SLOT_SIZE = 26;
    private static final float ITEM_SCALE = 1.5f;

    public SmartCraftingScreen(SmartCraftingMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Panel width and height. All layout below is offset from the centred corner derived from
        // them.
        this.f_97726_ = 250;
        this.f_97727_ = 175;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The panel is centred: a screen 427 wide with a 250 panel gives x = 88, rounded down by
        // integer division.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        String searchHint = Component.m_237115_("gui.smartcrafting.search_hint").getString();
        this.searchBox = new EditBox(this.f_96547_, x + 165, y + 8, 75, 12, Component.m_237113_(searchHint));
        this.searchBox.m_94199_(25);
        this.searchBox.m_94182_(true);
        this.searchBox.m_94202_(0xFFFFFF);
        // Every text change re-filters, resets the page and reselects.
        this.searchBox.m_94151_(this::onSearchChanged);
        this.m_142416_(this.searchBox);

        this.m_142416_(Button.m_253074_(Component.m_237113_("\u25c4"), b -> changePage(-1))
                .m_252987_(x + 10, y + 142, 16, 16).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("\u25ba"), b -> changePage(1))
                .m_252987_(x + 70, y + 142, 16, 16).m_253136_());

        // Amount input box
        this.amountBox = new EditBox(this.f_96547_, x + 124, y + 143, 26, 14, Component.m_237113_("1"));
        // Three characters limit typed amounts to 999 before the cap is applied.
        this.amountBox.m_94199_(3);
        this.amountBox.m_94144_("1");
        this.amountBox.m_94182_(true);
        this.amountBox.m_94202_(0x00FF88);
        this.amountBox.m_94151_(this::onAmountChanged);
        // The box exists before the recipe request at the end of init, whose reply reaches
        // updateClientRecipes and selectRecipe, both of which write to amountBox.
        this.m_142416_(this.amountBox);

        // MAX button
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.smartcrafting.max"), b -> requestMaxCalculated())
                .m_252987_(x + 154, y + 143, 32, 14).m_253136_());

        // Craft button
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.smartcrafting.craft"), b -> craftSelected())
                .m_252987_(x + 190, y + 143, 48, 14).m_253136_());

        // Ask the server for the recipe list
        NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.FetchRecipesPacket(this.f_97732_.getBlockPos()));
    }

    /**
     * Until the server answers, the cap is 99 and the box shows 1. Every call sends a fresh max
     * request, even for the recipe already selected.
     */
    private void selectRecipe(CraftingRecipe recipe) {
        this.selectedRecipe = recipe;
        this.currentMaxCalculated = 99; // Reset for fresh calculation
        this.amountBox.m_94144_("1");
        requestMaxCalculated();
    }

    private void requestMaxCalculated() {
        // Falls back to the first visible recipe. With an empty list nothing is sent.
        if (selectedRecipe == null && !visibleRecipes.isEmpty()) {
            selectedRecipe = visibleRecipes.get(0);
        }
        if (selectedRecipe == null) return;

        NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.GetMaxAmountPacket(this.f_97732_.getBlockPos(), selectedRecipe.m_6423_()));
    }

    public void setMaxAmountFromResponse(int max) {
        // A reply of 0 or less becomes 1, so the box never shows less than 1. Writing the box runs
        // onAmountChanged, which accepts it because it equals the cap.
        this.currentMaxCalculated = Math.max(1, max);
        this.amountBox.m_94144_(String.valueOf(this.currentMaxCalculated));
    }

    /**
     * Only the upper bound is enforced while typing. Empty or non-numeric text is left as it is,
     * and getCraftAmount turns it into 1 at craft time.
     */
    private void onAmountChanged(String text) {
        if (text == null || text.trim().isEmpty()) return;
        try {
            int entered = Integer.parseInt(text.trim());
            int maxAllowed = Math.max(1, this.currentMaxCalculated);
            if (entered > maxAllowed) {
                // Snap back to max calculated
                this.amountBox.m_94144_(String.valueOf(maxAllowed));
            }
        } catch (Exception ignored) {}
    }

    private void craftSelected() {
        if (selectedRecipe == null && !visibleRecipes.isEmpty()) {
            selectedRecipe = visibleRecipes.get(0);
        }
        if (selectedRecipe == null) return;

        this.lastCraftedRecipeId = selectedRecipe.m_6423_();
        // The highlight starts before the request is sent, so it shows whether or not the server
        // crafts anything.
        this.successAnimFrames = 20; // Duration of the success highlight

        int amount = getCraftAmount();

        NetworkHandler.CHANNEL.sendToServer(new NetworkHandler.CraftRequestPacket(this.f_97732_.getBlockPos(), selectedRecipe.m_6423_(), amount));
    }

    private int getCraftAmount() {
        try {
            int val = Integer.parseInt(this.amountBox.m_94155_().trim());
            // The amount is clamped into 1 to the cap. With a cap of 99, "0" sends 1, "500" sends
            // 99, and "abc" falls to the catch and sends 1.
            return Mth.m_14045_(val, 1, Math.max(1, this.currentMaxCalculated));
        } catch (Exception ignored) {
            return 1;
        }
    }

    public void updateClientRecipes(List<ResourceLocation> recipeIds) {
        // Without a client and level the ids cannot be resolved, so the previous list stays.
        if (this.f_96541_ == null || this.f_96541_.f_91073_ == null) return;

        this.clientRecipes.clear();
        // Ids the local recipe list does not contain are silently dropped, and the order follows
        // that list, not recipeIds.
        var allCraftingRecipes = this.f_96541_.f_91073_.m_7465_().m_44013_(RecipeType.f_44107_);

        // Keep the recipes reported by the server that have a result
        for (CraftingRecipe recipe : allCraftingRecipes) {
            if (recipeIds.contains(recipe.m_6423_())) {
                ItemStack result = recipe.m_8043_(this.f_96541_.f_91073_.m_9598_());
                // Results that are empty or equal Items.f_41852_ are excluded, so every stored
                // recipe has something to draw.
                if (!result.m_41619_() && !result.m_150930_(Items.f_41852_)) {
                    clientRecipes.add(recipe);
                }
            }
        }
        // The visible list becomes a full copy here, and currentPage is left as it is.
        this.visibleRecipes = new ArrayList<>(clientRecipes);
        if (!visibleRecipes.isEmpty()) {
            // A selection still named by the server is kept. Otherwise the first recipe is
            // selected and a max request is sent.
            if (selectedRecipe == null || !recipeIds.contains(selectedRecipe.m_6423_())) {
                selectRecipe(visibleRecipes.get(0));
            }
        } else {
            this.selectedRecipe = null;
            // With no recipes the cap drops to 1, so any typed amount snaps to 1.
            this.currentMaxCalculated = 1;
            this.amountBox.m_94144_("1");
        }
    }

    private void onSearchChanged(String text) {
        // The page resets so that a shorter filtered list is not viewed past its end.
        this.currentPage = 0;
        if (text == null || text.trim().isEmpty()) {
            this.visibleRecipes = new ArrayList<>(clientRecipes);
        } else {
            // The match is a case-insensitive substring of the result's display name; for example,
            // "plank" matches "Oak Planks".
            String searchQuery = text.toLowerCase().trim();
            this.visibleRecipes = clientRecipes.stream()
                    .filter(recipe -> {
                        ItemStack result = recipe.m_8043_(this.f_96541_.f_91073_.m_9598_());
                        return !result.m_41619_() && !result.m_150930_(Items.f_41852_) &&
                               result.m_41786_().getString().toLowerCase().contains(searchQuery);
                    })
                    .collect(Collectors.toList());
        }

        if (!visibleRecipes.isEmpty()) {
            // Each change, including each keystroke, selects the first match and sends a max
            // request.
            selectRecipe(visibleRecipes.get(0));
        } else {
            this.selectedRecipe = null;
            this.currentMaxCalculated = 1;
            this.amountBox.m_94144_("1");
        }
    }

    private void changePage(int amount) {
        // The page count rounds up: 22 recipes give 2 pages. An empty list still counts 1 page, so
        // the clamp range is 0 to 0 instead of 0 to -1.
        int maxPages = Math.max(1, (int) Math.ceil((double) visibleRecipes.size() / ITEMS_PER_PAGE));
        this.currentPage = Mth.m_14045_(this.currentPage + amount, 0, maxPages - 1);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Main outer shadow & baseplate
        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xEE101018);

        // Subdued slate border
        guiGraphics.m_280637_(x, y, this.f_97726_, this.f_97727_, 0xFF4C566A);

        // Recipe grid area
        guiGraphics.m_280509_(x + 8, y + 24, x + this.f_97726_ - 8, y + 136, 0x30000000);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Everything is drawn here instead of in super, so this order is the paint order:
        // backdrop, panel, widgets, then labels and the grid on top.
        this.m_280273_(guiGraphics);
        this.m_7286_(guiGraphics, partialTick, mouseX, mouseY);

        // Decrementing before the grid is drawn means 20 frames set at craft time show the flash
        // on 19 frames.
        if (successAnimFrames > 0) {
            successAnimFrames--;
        }

        for (Renderable widget : this.f_169369_) {
            widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.smartcrafting.title"), x + 10, y + 10, 0x80FFFFFF, false);

        int maxPages = Math.max(1, (int) Math.ceil((double) visibleRecipes.size() / ITEMS_PER_PAGE));
        String pageText = String.format("%d / %d", currentPage + 1, maxPages);
        guiGraphics.m_280056_(this.f_96547_, pageText, x + 30, y + 146, 0xD0D0D0, false);

        // Amount label
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.smartcrafting.amount"), x + 92, y + 146, 0xA0FFFFFF, false);

        // On the second page, for example, indices run from 21 up to min(42, size).
        int startIndex = currentPage * ITEMS_PER_PAGE;
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, visibleRecipes.size());

        for (int i = startIndex; i < endIndex; i++) {
            int relIndex = i - startIndex;
            int row = relIndex / COLS;
            int col = relIndex % COLS;

            // Column 6 starts at x + 210 and ends at x + 236, and row 2 ends at y + 122, inside
            // the grid area drawn up to y + 136.
            int slotX = x + 12 + col * 33;
            int slotY = y + 28 + row * 34;

            CraftingRecipe recipe = visibleRecipes.get(i);
            ItemStack result = recipe.m_8043_(this.f_96541_.f_91073_.m_9598_());

            // A skipped recipe leaves an empty slot in place. The click handler ignores the same
            // slot.
            if (result.m_41619_() || result.m_150930_(Items.f_41852_)) continue;

            boolean isHovered = mouseX >= slotX && mouseX < slotX + SLOT_SIZE && mouseY >= slotY && mouseY < slotY + SLOT_SIZE;
            boolean isSelected = selectedRecipe != null && selectedRecipe.m_6423_().equals(recipe.m_6423_());
            boolean isJustCrafted = successAnimFrames > 0 && recipe.m_6423_().equals(lastCraftedRecipeId);

            // Slot background depending on its state
            if (isJustCrafted) {
                // Priority runs just-crafted, then selected, then hovered, then plain, so only one
                // style applies per slot.
                guiGraphics.m_280509_(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0x6000FF66); // Green flash
                guiGraphics.m_280637_(slotX - 1, slotY - 1, SLOT_SIZE + 2, SLOT_SIZE + 2, 0xFF00FF88);
            } else if (isSelected) {
                guiGraphics.m_280509_(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0x403B82F6); // Highlights selection
                guiGraphics.m_280637_(slotX - 1, slotY - 1, SLOT_SIZE + 2, SLOT_SIZE + 2, 0xFF60A5FA);
            } else if (isHovered) {
                guiGraphics.m_280509_(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0x60FFFFFF); // Light hover glow
            } else {
                guiGraphics.m_280509_(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, 0x1AFFFFFF); // Normal semi-transparent background
            }

            // 1.5x item scale
            guiGraphics.m_280168_().m_85836_();
            // The push and pop keep the scale from leaking into later slots. Shifting by 1 and
            // scaling 1.5 makes a 16 pixel item 24 pixels, ending at 25 inside the 26 pixel slot.
            guiGraphics.m_280168_().m_252880_(slotX + 1, slotY + 1, 0.0f);
            guiGraphics.m_280168_().m_85841_(ITEM_SCALE, ITEM_SCALE, 1.0f);
            guiGraphics.m_280480_(result, 0, 0);
            guiGraphics.m_280370_(this.f_96547_, result, 0, 0);
            guiGraphics.m_280168_().m_85849_();

            if (isHovered) {
                // The tooltip is drawn with the slot in the loop, so later slots are painted over
                // it.
                guiGraphics.m_280153_(this.f_96547_, result, mouseX, mouseY);
            }
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // In a focused box the inventory key is a letter to type, so it does not close the screen.
        if ((this.searchBox.m_93696_() || this.amountBox.m_93696_()) && this.f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        int startIndex = currentPage * ITEMS_PER_PAGE;
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, visibleRecipes.size());

        for (int i = startIndex; i < endIndex; i++) {
            int relIndex = i - startIndex;
            int row = relIndex / COLS;
            int col = relIndex % COLS;

            int slotX = x + 12 + col * 33;
            int slotY = y + 28 + row * 34;

            // Uses the same geometry as the render loop, so the hit area always matches the drawn
            // slot.
            if (mouseX >= slotX && mouseX < slotX + SLOT_SIZE && mouseY >= slotY && mouseY < slotY + SLOT_SIZE) {
                CraftingRecipe clicked = visibleRecipes.get(i);
                ItemStack result = clicked.m_8043_(this.f_96541_.f_91073_.m_9598_());

                if (!result.m_41619_() && !result.m_150930_(Items.f_41852_)) {
                    if (selectedRecipe != null && selectedRecipe.m_6423_().equals(clicked.m_6423_())) {
                        // Clicking the already selected recipe crafts it
                        craftSelected();
                    } else {
                        selectRecipe(clicked);
                    }
                    return true;
                }
            }
        }
        // Clicks outside the slots, and on slots whose result is empty, fall through to the
        // widgets.
        return super.m_6375_(mouseX, mouseY, button);
    }
}
