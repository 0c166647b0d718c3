/*
 * Turns an Android window's root view into a Window wireframe by choosing a ViewHandler for each
 * view and letting that handler recurse into children through extract. captureView rejects hidden
 * or excluded roots, computes the window's screen bounds and an optional dim decoration, and adds
 * its own timing to TimingState, which drainStats reads and then resets. Handlers live in an
 * observable list: any addition flags needsSort, and the next captureView sorts the list before
 * any matching happens. While walking the tree, extract records view classes that no handler
 * targets exactly, and entries returns them sorted. Pausing makes extract skip both handler
 * matching and class recording.
 */
package app.ui.viewtypes

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.bridge.BridgeRegistry
import app.definition.ClassDefinition
import app.definition.Settings
import app.definition.Wireframe.Frame.Scene.Window
import app.definition.Wireframe.Frame.Scene.Window.View.Decoration
import app.graphics.Colors
import app.graphics.ObservableList
import app.handler.ViewHandler
import app.handler.ViewTypeHandler
import app.layout.BridgeDescriptor
import app.resolver.TypeResolver
import app.support.CollectionNullSafe
import app.support.FieldReader
import app.support.ReflectionLookup
import app.support.ViewNames
import app.support.isDimBehind
import replay.wireframe.ColorMath
import replay.wireframe.isInvisibleWireframe

object WireframeCapture {

    /**
     * Platform classes looked up by name; a null result never equals a real view class, so
     * isExcludedView simply never takes that branch. A match on any one of the three decor view
     * classes counts the same.
     */
    private val popupDecorViewClass: Class<*>? = ReflectionLookup.toClassOrNull("android.widget.PopupWindow\$PopupDecorView")
    private val popupBackgroundViewClass: Class<*>? = ReflectionLookup.toClassOrNull("android.widget.PopupWindow\$PopupBackgroundView")
    private val decorViewClass: Class<*>? = ReflectionLookup.toClassOrNull("com.android.internal.policy.DecorView")
    private val phoneDecorViewClass: Class<*>? = ReflectionLookup.toClassOrNull("com.android.internal.policy.impl.PhoneWindow\$DecorView")
    private val phoneWindowDecorViewClass: Class<*>? = ReflectionLookup.toClassOrNull("com.android.internal.policy.PhoneWindow\$DecorView")
    /**
     * Strips one trailing build suffix from a package name, e.g. "org.sample.app.debug" becomes
     * "org.sample.app", and "x.dev.debug" becomes "x.dev" because only the final segment is
     * anchored by $.
     */
    private val packageSuffixPattern: Regex = Regex("\\.(?>debug|release|alpha|beta|dev|prod)$")
    /**
     * Shared by every captureView call instead of allocating a new array each time; its contents
     * are only meaningful until the next getLocationOnScreen.
     */
    private val locationBuffer: IntArray = IntArray(2)
    /**
     * Keyed by fully qualified class name, so each view class is recorded once no matter how many
     * instances extract visits.
     */
    private val classEntries: HashMap<String, ClassDefinition> = HashMap()

    /**
     * Set by ElementListener whenever a handler is added and cleared by captureView once it
     * re-sorts, so sorting happens lazily, at most once per capture.
     */
    private var needsSort: Boolean = false
    /**
     * Fallbacks for views that no registered handler matches: ViewGroups go to groupHandler, every
     * other view goes to defaultHandler.
     */
    private val defaultHandler: ViewHandler = ViewHandler()
    private val groupHandler: ViewTypeHandler = ViewTypeHandler()
    private val handlers: ArrayList<ViewHandler> = ArrayList()
    /**
     * registry wraps handlers so that additions made through it reach ElementListener; captureView
     * sorts the backing list directly, and extract walks registry in that sorted order.
     */
    private val registry: ObservableList<ViewHandler> = ObservableList(handlers, ElementListener())
    /**
     * Consulted in insertion order by identifyFragmentType; the first non-null answer wins.
     */
    private val typeResolvers: ArrayList<TypeResolver> = ArrayList()
    private var paused: Boolean = false

    /**
     * Every add goes through registry, so these registrations flag needsSort and the first capture
     * sorts them; addIfNotNull skips null entries. The default resolver and a bridge listener are
     * installed after all handlers.
     */
    init {
        CollectionNullSafe.addIfNotNull(registry, HandlerPopupViewContainer())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeI7())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeK3())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeS3())
        CollectionNullSafe.addIfNotNull(registry, PopupViewContainerMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeX5())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeB7())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeM3())
        CollectionNullSafe.addIfNotNull(registry, DatePickerViewTypeJ4())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeM5())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeZ5())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeS5())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeB1())
        CollectionNullSafe.addIfNotNull(registry, SearchViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, MaterialCheckBoxMatcher())
        CollectionNullSafe.addIfNotNull(registry, TableRowMatcher())
        CollectionNullSafe.addIfNotNull(registry, BarLineChartHandler())
        CollectionNullSafe.addIfNotNull(registry, BarChartTypeBase())
        CollectionNullSafe.addIfNotNull(registry, BarLineChartBaseType())
        CollectionNullSafe.addIfNotNull(registry, BarChartHandler())
        CollectionNullSafe.addIfNotNull(registry, GridViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeV0())
        CollectionNullSafe.addIfNotNull(registry, TextInputTimePickerHandler())
        CollectionNullSafe.addIfNotNull(registry, SimpleMonthHandler())
        CollectionNullSafe.addIfNotNull(registry, DayPickerViewPagerType())
        CollectionNullSafe.addIfNotNull(registry, DayPickerViewType())
        CollectionNullSafe.addIfNotNull(registry, ChipType())
        CollectionNullSafe.addIfNotNull(registry, ChipGroupMatcher())
        CollectionNullSafe.addIfNotNull(registry, FlowLayoutMatcher())
        CollectionNullSafe.addIfNotNull(registry, FixedDrawerLayoutMatcher())
        CollectionNullSafe.addIfNotNull(registry, ActionBarContextViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, SearchAutoCompleteType())
        CollectionNullSafe.addIfNotNull(registry, SearchViewTypeBase())
        CollectionNullSafe.addIfNotNull(registry, AutoCompleteTextViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, ActionBarContainerType())
        CollectionNullSafe.addIfNotNull(registry, BottomNavigationItemViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, BaselineLayoutMatcher())
        CollectionNullSafe.addIfNotNull(registry, FlexboxLayoutType())
        CollectionNullSafe.addIfNotNull(registry, CircleImageViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, BottomNavigationHandler())
        CollectionNullSafe.addIfNotNull(registry, ImageViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, PopupDecorViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeY6())
        CollectionNullSafe.addIfNotNull(registry, ChipGroupTypeBase())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeD7())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeA4())
        CollectionNullSafe.addIfNotNull(registry, MaterialTextViewType())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeA7())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeC1())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeX())
        CollectionNullSafe.addIfNotNull(registry, DialogTitleType())
        CollectionNullSafe.addIfNotNull(registry, ButtonBarLayoutMatcher())
        CollectionNullSafe.addIfNotNull(registry, RecycleListViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeH7())
        CollectionNullSafe.addIfNotNull(registry, ListMenuItemViewType())
        CollectionNullSafe.addIfNotNull(registry, OverflowMenuButtonType())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeH2())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeE7())
        CollectionNullSafe.addIfNotNull(registry, ListViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, AlertDialogLayoutMatcher())
        CollectionNullSafe.addIfNotNull(registry, PopupBackgroundViewType())
        CollectionNullSafe.addIfNotNull(registry, NumericTextViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, NavigationMenuViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, RadioGroupMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeZ2())
        CollectionNullSafe.addIfNotNull(registry, NavigationViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, ScrimInsetsFrameLayoutMatcher())
        CollectionNullSafe.addIfNotNull(registry, ActionMenuItemViewType())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeX0())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeI5())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeG7())
        CollectionNullSafe.addIfNotNull(registry, ActionMenuViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, LinearLayoutCompatType())
        CollectionNullSafe.addIfNotNull(registry, ActionMenuViewType())
        CollectionNullSafe.addIfNotNull(registry, ButtonBarLayoutType())
        CollectionNullSafe.addIfNotNull(registry, SpinnerMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeJ2())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeZ())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeC7())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeS1())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeB2())
        CollectionNullSafe.addIfNotNull(registry, MaterialButtonMatcher())
        CollectionNullSafe.addIfNotNull(registry, AppCompatButtonMatcher())
        CollectionNullSafe.addIfNotNull(registry, MaterialRadioButtonType())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeV6())
        CollectionNullSafe.addIfNotNull(registry, RadioButtonType())
        CollectionNullSafe.addIfNotNull(registry, TextViewType())
        CollectionNullSafe.addIfNotNull(registry, DecorViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, AppCompatSeekBarMatcher())
        CollectionNullSafe.addIfNotNull(registry, SeekBarMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeE1())
        CollectionNullSafe.addIfNotNull(registry, TextViewMatcher())
        CollectionNullSafe.addIfNotNull(registry, AppCompatToggleButtonType())
        CollectionNullSafe.addIfNotNull(registry, ToggleViewTypeBase())
        CollectionNullSafe.addIfNotNull(registry, CheckBoxMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeO6())
        CollectionNullSafe.addIfNotNull(registry, AppCompatImageButtonMatcher())
        CollectionNullSafe.addIfNotNull(registry, ImageButtonHandler())
        CollectionNullSafe.addIfNotNull(registry, EditTextViewTypeBase())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeV5())
        CollectionNullSafe.addIfNotNull(registry, ViewHandlerL())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeX6())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeC4())
        CollectionNullSafe.addIfNotNull(registry, TimePickerHandler())
        CollectionNullSafe.addIfNotNull(registry, ViewPager2Type())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeR2())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeV2())
        CollectionNullSafe.addIfNotNull(registry, X1Type())
        CollectionNullSafe.addIfNotNull(registry, PopupContainerMatcher())
        CollectionNullSafe.addIfNotNull(registry, BottomNavigationViewHandler())
        CollectionNullSafe.addIfNotNull(registry, AlertDialogLayoutType())
        CollectionNullSafe.addIfNotNull(registry, ToolbarMatcher())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeV())
        CollectionNullSafe.addIfNotNull(registry, FitWindowsLayoutHandler())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeY1())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeE3())
        CollectionNullSafe.addIfNotNull(registry, DecorViewType())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeX2())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeI3())
        CollectionNullSafe.addIfNotNull(registry, TimePickerViewTypeBase())
        CollectionNullSafe.addIfNotNull(registry, FrameViewTypeBase())
        CollectionNullSafe.addIfNotNull(registry, LinearLayoutType())
        CollectionNullSafe.addIfNotNull(registry, ScrollViewType())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeE4())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeU5())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeH0())
        CollectionNullSafe.addIfNotNull(registry, DayPickerBaseType())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeG0())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeN5())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeU6())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeQ0())
        CollectionNullSafe.addIfNotNull(registry, CalendarHandler())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeW3())
        CollectionNullSafe.addIfNotNull(registry, ViewDescriptorE0())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeN4())
        CollectionNullSafe.addIfNotNull(registry, NumberPickerInspector())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeF4())
        CollectionNullSafe.addIfNotNull(registry, AbsSeekBarDescriptor())
        CollectionNullSafe.addIfNotNull(registry, ProgressBarInspector())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeF1())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeT1())
        CollectionNullSafe.addIfNotNull(registry, CompoundButtonTypeBase())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeI4())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeG5())
        CollectionNullSafe.addIfNotNull(registry, ButtonHandler())
        CollectionNullSafe.addIfNotNull(registry, HorizontalScrollInspector())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeW6())
        CollectionNullSafe.addIfNotNull(registry, ViewTypeP5())

        CollectionNullSafe.addIfNotNull(typeResolvers, DefaultTypeResolver())

        CollectionNullSafe.addIfNotNull(BridgeRegistry.listeners(), BridgeListener())
    }

    @JvmStatic
    fun captureView(view: View): Window? {
        // mode counts captureView calls and timestampNanos sums their elapsed nanoseconds; the
        // finally block adds the time even when the view is rejected early with null.
        TimingState.mode++
        val start = System.nanoTime()
        try {
            if (needsSort) {
                needsSort = false
                handlers.removeAll(HandlerComparator.INSTANCE)
                // With zero or one handler the order cannot change anything; otherwise the sort
                // matters because extract takes the first isInstance match.
                if (handlers.size > 1) {
                    handlers.sortWith(ViewHandlerComparator())
                }
            }

            // A view that is GONE but has a visibility animation running is still captured, while
            // alpha 0 rejects the view even when it is VISIBLE.
            if ((view.visibility != View.VISIBLE && !ViewVisibilityAnimTags.isRunningVisibilityAnimation(view)) || view.alpha == 0f) {
                return null
            }

            if (isExcludedView(view)) {
                return null
            }

            // Null for views whose layout params are not window params, which skips the dim
            // handling below.
            val params = view.layoutParams as? WindowManager.LayoutParams
            val decorations = ArrayList<Decoration>()
            val latePart = Rect()
            val offset = locationBuffer

            view.getLocationOnScreen(offset)

            // Screen bounds of the root, e.g. a 300x400 view at screen (100, 200) gives (100, 200,
            // 400, 600).
            val layout = Rect(0, 0, view.width, view.height)
            layout.offset(offset[0], offset[1])
            // latePart starts as the window's own bounds and is widened only when the window dims
            // what lies behind it.
            latePart.set(layout)

            // A dimming window claims everything from its top-left corner to Int.MAX_VALUE and
            // adds a black decoration covering the whole int range, with dimAmount as alpha; e.g.
            // dimAmount 0.6 gives 60% black with the final flag false, and only 1f sets it true.
            if (params != null && params.isDimBehind()) {
                latePart.set(offset[0], offset[1], Int.MAX_VALUE, Int.MAX_VALUE)
                CollectionNullSafe.addIfNotNull(decorations, Decoration(
                    Decoration.DecorationKind.GENERAL,
                    Colors(ColorMath.withAlpha(Color.BLACK, params.dimAmount)),
                    0,
                    Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE),
                    null,
                    null,
                    params.dimAmount == 1f
                ))
            }

            // The root uses the same rect for layout and latePart and a scale of 1 on both axes;
            // nested calls get whatever values the matched handler passes down.
            val snapshotView = extract(view, layout, layout, 1f, 1f)
            val traversalLog = ViewNames.nameOf(view)
            // Null rather than an empty list when no dim decoration was added.
            val windowDecorations = if (decorations.isEmpty()) null else decorations
            val rootViews = listOf(snapshotView)
            val timeSliceId = FieldReader.identityString(view)
            return Window(
                traversalLog,
                latePart,
                windowDecorations,
                rootViews,
                timeSliceId,
            )
        } finally {
            TimingState.timestampNanos += System.nanoTime() - start
        }
    }

    fun extract(view: View, layout: Rect, latePart: Rect, sx: Float, sy: Float): Window.View {
        // First registered handler whose viewClass is an instance match wins; handlers with a null
        // viewClass are skipped. When paused, no handler is looked up at all.
        var matched: ViewHandler? = null
        if (!paused) {
            for (entry in registry) {
                val viewClass = entry.viewClass ?: continue
                if (viewClass.isInstance(view)) {
                    matched = entry
                    break
                }
            }
        }

        val handler = matched ?: if (view is ViewGroup) {
            groupHandler
        } else {
            defaultHandler
        }

        // Remember view classes that are not covered by a handler made for exactly that class
        if (view.javaClass != handler.viewClass && !paused && (
                (handler.javaClass != ViewHandler::class.java && view.javaClass != View::class.java) || handler.javaClass == ViewTypeHandler::class.java
            )) {
            // Reached when the view's class is not exactly the handler's target and either a
            // matched handler covers it through a superclass (e.g. a custom TextView subclass
            // caught by a TextView handler) or it fell back to groupHandler. Views left to
            // defaultHandler are not recorded, nor are plain View instances.
            val className = view.javaClass.name
            if (!classEntries.containsKey(className)) {
                val package_name = view.context.packageName
                // The third ClassDefinition field is true when the class name contains the app
                // package without its build suffix, e.g. package "org.sample.app.debug" marks
                // "org.sample.app.ui.Card" but not a platform widget class.
                val package_name_stripped = packageSuffixPattern.replace(package_name, "")
                val ancestors = ClassHierarchy.ancestorsOf(view.javaClass)
                classEntries[className] = ClassDefinition(
                    className,
                    ancestors,
                    className.contains(package_name_stripped, ignoreCase = false),
                )
            }
        }

        // The handler drives recursion: for each child it calls back into this extract with its
        // own rects and scales, so child handler choice and class recording repeat at every level,
        // and it uses identifyFragmentType to type classes.
        return handler.extract(view, layout, latePart, sx, sy, { nestedView, nestedLayout, nestedLatePart, x, y ->
            extract(nestedView, nestedLayout, nestedLatePart, x, y)
        }, { identifyFragmentType(it) })
    }

    /**
     * Returns the first non-null Type from the resolvers in order, or null when none recognizes
     * the class.
     */
    private fun identifyFragmentType(cls: Class<*>): Window.View.Type? {
        for (entry in typeResolvers) {
            val result = entry.resolve(cls)
            if (result != null) {
                return result
            }
        }
        return null
    }

    @JvmStatic
    fun isExcludedView(view: View): Boolean {
        // A root marked invisible for wireframes is always excluded, whatever its class.
        if (view.isInvisibleWireframe) {
            return true
        }

        if (view is ViewGroup) {
            val cls = view.javaClass
            // For a popup, the check looks one level down: if the first child is the popup
            // background view, that child's own first child decides; otherwise the first child
            // itself decides. A popup with no children is not excluded.
            if (cls == popupDecorViewClass) {
                val child = view.getChildAt(0)
                if (child != null && child is ViewGroup && child.javaClass == popupBackgroundViewClass) {
                    val bg = child.getChildAt(0)
                    if (bg != null && bg.isInvisibleWireframe) {
                        return true
                    }
                } else if (child != null && child.isInvisibleWireframe) {
                    return true
                }
                return false
            } else if (cls == decorViewClass || cls == phoneDecorViewClass || cls == phoneWindowDecorViewClass) {
                val content = view.findViewById<View?>(android.R.id.content)
                return content?.isInvisibleWireframe == true
            }
        }

        return view.isInvisibleWireframe
    }

    internal fun entries(): List<ClassDefinition> {
        // Copies the recorded definitions, then sorts with non-internal classes first (false sorts
        // before true) and by name within each group.
        val list = ArrayList<ClassDefinition>(classEntries.size)

        for (entry in classEntries.entries) {
            list.add(entry.value)
        }

        return list.sortedWith(compareBy({ it.isInternalClass }, { it.name }))
    }

    @JvmStatic
    fun drainStats(): Insets {
        // Time totals are divided by 1,000,000 as floats, so 2,500,000 ns reads as 2.5; counters
        // are passed through unchanged.
        val stats = Insets(
            TimingState.timestampNanos / 1_000_000f,
            TimingState.mode,
            TimingState.durationNanos / 1_000_000f,
            TimingState.count,
            TimingState.baseTime / 1_000_000f,
            TimingState.flags,
            TimingState.scale / 1_000_000f,
            TimingState.pageIndex,
            TimingState.pageCount,
        )
        // Reset right after reading, so each drainStats call reports only what accumulated since
        // the previous call.
        TimingState.timestampNanos = 0L
        TimingState.mode = 0
        TimingState.durationNanos = 0L
        TimingState.count = 0
        TimingState.baseTime = 0L
        TimingState.flags = 0
        TimingState.scale = 0f
        TimingState.pageIndex = 0
        TimingState.pageCount = 0
        return stats
    }

    /**
     * Returns the live registry, so handlers added by callers notify ElementListener and get
     * sorted on the next capture.
     */
    fun viewHandlers(): MutableCollection<ViewHandler> {
        return registry
    }

    /**
     * Returns the live list; resolvers appended here are tried after the ones already present.
     */
    fun resolvers(): MutableCollection<TypeResolver> {
        return typeResolvers
    }

    fun getSettings(): Settings {
        return ViewHandler.getSettings()
    }

    /**
     * Compares by reference with the shared enabled traversal object, so only that exact object
     * counts as enabled.
     */
    val isTraversalEnabled: Boolean
        get() = ViewHandler.traversalState() === ViewHandler.enabledTraversal()

    val isPaused: Boolean
        get() = paused

    fun setTraversalEnabled(enabled: Boolean) {
        ViewHandler.setTraversal(if (enabled) ViewHandler.enabledTraversal() else ViewHandler.disabledTraversal())
    }

    fun setSettings(settings: Settings) {
        ViewHandler.setSettings(settings)
    }

    /**
     * While paused, extract uses only groupHandler or defaultHandler and records no classes.
     */
    fun setPaused(value: Boolean) {
        paused = value
    }

    /**
     * Keeps bridge-provided view classes in sync with the registry: one BridgeViewHandler per
     * class on add, matching removal on remove.
     */
    internal class BridgeListener : BridgeRegistry.Listener {
        override fun onBridgeInterfaceAdded(bridge: BridgeDescriptor) {
            for (viewClass in bridge.viewClasses) {
                CollectionNullSafe.addIfNotNull(viewHandlers(), BridgeViewHandler(viewClass, bridge))
            }
        }

        override fun onBridgeInterfaceRemoved(bridge: BridgeDescriptor) {
            val classes = bridge.viewClasses
            // Removes every handler whose viewClass is one of the bridge's classes, including any
            // built-in handler targeting the same class; removal does not flag needsSort.
            viewHandlers().removeAll { entry ->
                entry.viewClass != null && classes.contains(entry.viewClass)
            }
        }
    }

    /**
     * Only additions matter here, since an added handler may need to be placed before more general
     * ones.
     */
    internal class ElementListener : ObservableList.Observer<ViewHandler> {
        override fun onAdded(element: ViewHandler) {
            needsSort = true
        }
    }
}
