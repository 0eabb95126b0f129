/*
 * Loads the mod by hand and drives it end to end. load() scans the class-path directory holding
 * META-INF/mods.toml, constructs each class marked @Mod, registers client-side subscribers, and
 * posts the registry and setup events on the mod bus. newWorld() builds a server level and a
 * client level around one recipe manager and points the Minecraft singleton at them. The screen
 * helpers and tick() act through that singleton, so load() must come first, then newWorld(), and a
 * server-side rightClick before any screen helper. The tests reuse these helpers through a static
 * import.
 */
package example;

import com.example.smartcrafting.ModRegistries;
import com.example.smartcrafting.menu.SmartCraftingMenu;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.function.IntFunction;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The example, which does the host's part: it loads the mod as Forge would, builds a small world on
 * the stand-in and plays each job once, printing what happened.
 */
public class SmartCraftingExample {
    public static final BlockPos TABLE = new BlockPos(0, 64, 0);
    /**
     * These are built and registered under the minecraft namespace when this class initialises,
     * before load() runs, so recipes and printouts can name them as minecraft:stick and so on.
     */
    public static final Item PLANKS = item("oak_planks"), STICK = item("stick"), COAL = item("coal");
    public static final Item TORCH = item("torch"), CRAFTING_TABLE = item("crafting_table"), LADDER = item("ladder");
    /**
     * Keeps load() to one run per JVM: every test calls it, and a second run would construct the
     * mod and post the registry events again.
     */
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Registered:");
        // Lists only the smartcrafting entries of the four Forge registries and of the creative
        // tab registry that Registries.f_279569_ names.
        for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, Registry.of(Registries.f_279569_))) {
            registry.getKeys().stream().filter(id -> id.namespace().equals("smartcrafting"))
                    .forEach(id -> System.out.println("  " + registry.key.location().path() + " " + id));
        }
        ResourceKey<CreativeModeTab> modTab = new ResourceKey<>(Registries.f_279569_.location(), ModRegistries.SMART_CRAFTING_TAB.getId());
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256791_, CreativeModeTabs.f_256788_, modTab)) {
            System.out.println("Tab " + tab.location() + ": " + tabItems(tab));
        }

        ServerPlayer player = newWorld();
        Minecraft minecraft = Minecraft.m_91087_();
        player.m_150109_().m_36054_(new ItemStack(PLANKS, 10));
        // Seen from the table, this chest's squared distance is 64 and the next one's is 72, so
        // the far chest lies in the cube but, as the screen test notes, outside the sphere the
        // table counts.
        ChestBlockEntity near = chest(player.m_9236_(), TABLE.m_7918_(8, 0, 0), new ItemStack(COAL, 3), new ItemStack(STICK, 2));
        ChestBlockEntity far = chest(player.m_9236_(), TABLE.m_7918_(6, 6, 0), new ItemStack(STICK, 7));
        // Operands are evaluated left to right, so the screen is read after the click; a
        // client-side click opens nothing, so this prints null.
        System.out.println("Right-click on the client: " + rightClick(minecraft.f_91074_) + ", screen " + minecraft.f_91080_);
        // The server-side click opens the menu on the server player and, over the connection, a
        // screen on the client; the cast needs that menu to be the mod's.
        System.out.println("Right-click on the server: " + rightClick(player) + ", screen "
                + minecraft.f_91080_.getClass().getSimpleName() + " of the menu at " + ((SmartCraftingMenu) player.f_36096_).getBlockPos());
        printFrame();
        System.out.println("Typed \"table\" into the search box:");
        editBoxes().get(0).m_94144_("table");
        printFrame();
        editBoxes().get(0).m_94144_("");
        printContents(player, near, far);
        System.out.println("Selected the torch, pressed MAX and Craft:");
        // Clicks at 88 + 13 + 33 = 134, 32 + 29 = 61, the second slot of the first row.
        clickSlot(1);
        click("MAX");
        click("Craft");
        printFrame();
        printContents(player, near, far);

        minecraft.f_91077_ = new BlockHitResult(TABLE);
        tick();
        List<double[]> particles = minecraft.f_91073_.particles;
        System.out.println("Looking at the table for a tick: " + particles.size() + " particles");
        // Per SmartCraftingClientEventsTest the bounds run from each table coordinate minus 8 to
        // plus 9: x -8 to 9, y 56 to 73, z -8 to 9.
        for (int axis : new int[] { 0, 1, 2 }) {
            DoubleSummaryStatistics along = particles.stream().mapToDouble(p -> p[axis]).summaryStatistics();
            System.out.println("  " + "xyz".charAt(axis) + " from " + along.getMin() + " to " + along.getMax());
        }
        // Now aimed above the table; the 120 added here plus the one tick() adds put the time 121
        // ticks after the last look, one past the 120 that still show the outline, so 0 particles
        // print.
        minecraft.f_91077_ = new BlockHitResult(TABLE.m_7918_(0, 1, 0));
        minecraft.f_91073_.gameTime += 120;
        particles.clear();
        tick();
        System.out.println("Looking away, 121 ticks later: " + particles.size() + " particles");
    }

    /** Loads the mod once, as Forge does: constructs it, registers its subscribers, fills the registries and sets up. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Two getParent calls step from META-INF/mods.toml up to the class-path root; Path.of
        // needs this URI to name a directory, not a file inside a jar.
        Path root = Path.of(SmartCraftingExample.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            // Turns the relative path into a binary name, so
            // com/example/smartcrafting/SmartCrafting$ClientModEvents.class becomes
            // com.example.smartcrafting.SmartCrafting$ClientModEvents, which Class.forName
            // accepts.
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, SmartCraftingExample.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only subscribers declared for the client are registered, each to the mod bus or the
            // Forge bus as its annotation says.
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Posts one RegisterEvent per registry with blocks first, so entries created later can use
        // the table block already in place.
        for (ResourceKey<?> key : List.of(ForgeRegistries.BLOCKS.key, ForgeRegistries.ITEMS.key,
                ForgeRegistries.BLOCK_ENTITY_TYPES.key, ForgeRegistries.MENU_TYPES.key, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        // Common setup runs before client setup. The first queues NetworkHandler.register and the
        // second binds the menu type to its screen, and both are needed before a right-click can
        // open one.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    /** The items of a tab: those it lists, then those that BuildCreativeModeTabContentsEvent adds. */
    public static List<ResourceLocation> tabItems(ResourceKey<CreativeModeTab> key) {
        CreativeModeTab tab = Registry.of(Registries.f_279569_).getValue(key.location());
        List<ItemLike> items = tab == null ? new ArrayList<>() : tab.getDisplayItems();
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
        // Posted on the mod bus, where SmartCrafting's constructor attached
        // ModRegistries.addCreative.
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        items.addAll(event.getEntries());
        return items.stream().map(item -> ForgeRegistries.ITEMS.getKey(item.m_5456_())).toList();
    }

    /**
     * A server level and a client level sharing four recipes, each with the table; the client's player
     * is connected to the server's player, which is returned.
     */
    public static ServerPlayer newWorld() {
        // Both levels share this recipe manager, so a recipe id sent between client and server
        // resolves to the same recipe.
        RecipeManager recipes = new RecipeManager();
        Ingredient planks = Ingredient.of(PLANKS), stick = Ingredient.of(STICK), none = Ingredient.f_43901_;
        // With 10 planks these recipes give 5 stick rounds at 2 planks each and 2 crafting table
        // rounds at 4 each, the maxima the screen test reads from the amount box.
        recipes.add(new ShapedRecipe(id("stick"), new ItemStack(STICK, 4), planks, planks));
        recipes.add(new ShapedRecipe(id("torch"), new ItemStack(TORCH, 4), Ingredient.of(COAL), stick));
        recipes.add(new ShapedRecipe(id("crafting_table"), new ItemStack(CRAFTING_TABLE), planks, planks, planks, planks));
        recipes.add(new ShapedRecipe(id("ladder"), new ItemStack(LADDER, 3), stick, none, stick, stick, stick, stick, stick, none, stick));
        Level server = new Level(false, recipes), client = new Level(true, recipes);
        // The table goes into both levels: the server one holds the block entity the tests fetch,
        // and the client one serves the client-side click.
        server.setBlock(TABLE, ModRegistries.SMART_CRAFTING_TABLE.get());
        client.setBlock(TABLE, ModRegistries.SMART_CRAFTING_TABLE.get());
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.setScreen(null);
        minecraft.f_91073_ = client;
        minecraft.f_91074_ = new Player(client);
        minecraft.f_91077_ = null;
        minecraft.serverPlayer = new ServerPlayer(server);
        return minecraft.serverPlayer;
    }

    public static ChestBlockEntity chest(Level level, BlockPos pos, ItemStack... stacks) {
        ChestBlockEntity chest = new ChestBlockEntity(pos);
        for (int i = 0; i < stacks.length; i++) chest.setItem(i, stacks[i]);
        level.setBlockEntity(chest);
        return chest;
    }

    /** The player right-clicks the table in its own level. */
    public static InteractionResult rightClick(Player player) {
        BlockState state = player.m_9236_().m_8055_(TABLE);
        // Calls the block's m_6227_ with the main hand and a hit on the table. The result depends
        // on the level's side: SUCCESS on the client and CONSUME on the server, per
        // SmartCraftingTest.
        return state.m_60734_().m_6227_(state, player.m_9236_(), TABLE, player, InteractionHand.MAIN_HAND, new BlockHitResult(TABLE));
    }

    /** The open screen's search box, then its amount box. */
    public static List<EditBox> editBoxes() {
        // Needs an open screen; with none, f_91080_ is null and this throws. The boxes keep their
        // order in f_169369_.
        return Minecraft.m_91087_().f_91080_.f_169369_.stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
    }

    /** Clicks the open screen's button of that label. */
    public static void click(String label) {
        AbstractWidget button = Minecraft.m_91087_().f_91080_.f_169369_.stream().map(AbstractWidget.class::cast)
                .filter(widget -> widget.message.getString().equals(label)).findFirst().orElseThrow();
        Minecraft.m_91087_().f_91080_.m_6375_(button.x + 1, button.y + 1, 0);
    }

    /** Clicks the slot of that index on the page, 7 to a row, in the panel centred in the 427 x 240 window. */
    public static void clickSlot(int index) {
        // The panel spans 88,32 to 338,207, which is 250 by 175, so (427 - 250) / 2 and (240 -
        // 175) / 2 round down to 88 and 32. Slots start 13, 29 in and sit 33 by 34 apart, so index
        // 8 lands at 134, 95.
        Minecraft.m_91087_().f_91080_.m_6375_(88 + 13 + index % 7 * 33, 32 + 29 + index / 7 * 34, 0);
    }

    /**
     * Renders the open screen into a fresh GuiGraphics with the mouse at 0,0 and a partial tick of
     * 0, so each call records exactly one frame.
     */
    public static GuiGraphics frame() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(graphics, 0, 0, 0);
        return graphics;
    }

    /** One client tick: the game time moves on, then START and END are posted. */
    public static void tick() {
        Minecraft.m_91087_().f_91073_.gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void printFrame() {
        frame().frame.forEach(line -> System.out.println("  " + line));
    }

    private static void printContents(Player player, ChestBlockEntity... chests) {
        System.out.println("  inventory " + stacks(36, player.m_150109_()::m_8020_) + ", dropped " + player.dropped);
        for (ChestBlockEntity chest : chests) System.out.println("  chest at " + chest.f_58858_ + " " + stacks(27, chest::getStackInSlot));
    }

    /** The stacks that are not empty among the first slots. */
    public static List<ItemStack> stacks(int slots, IntFunction<ItemStack> slot) {
        return IntStream.range(0, slots).mapToObj(slot).filter(stack -> !stack.m_41619_()).toList();
    }

    private static Item item(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(id(name), item);
        return item;
    }

    private static ResourceLocation id(String name) {
        return new ResourceLocation("minecraft", name);
    }
}
