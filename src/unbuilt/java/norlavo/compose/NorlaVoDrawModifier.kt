/*
 * Finds the Android canvas behind a Compose draw scope by walking private fields by name, and
 * works only when that canvas is a NorlaVoCanvas. It first looks for a hosted Android view. If one
 * is found, the canvas is attached to that view and this modifier's content is not drawn here.
 * Otherwise it takes the identity hash of the layout node, hands it to the canvas with this
 * modifier, draws the content and detaches. The companion resolves the nextDrawNode method once by
 * reflection and shares it across all instances.
 */
package norlavo.compose

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.logging.Logger
import app.support.FieldReader

/**
 * As a data class, two instances with equal id and isSensitive compare equal, and the instance
 * itself is what the canvas receives.
 */
internal data class NorlaVoDrawModifier(val id: String?, val isSensitive: Boolean?) : DrawModifier {
    override fun ContentDrawScope.draw() {
        // A null at any depth ends the chain and gives a null canvas, while a field name that does
        // not exist throws instead.
        val canvas = try {
            FieldReader.getField(this, "canvasDrawScope")?.let { canvasDrawScope ->
                FieldReader.getField(canvasDrawScope, "drawParams")?.let { drawParam ->
                    FieldReader.getField(drawParam, "canvas")?.let { canvasObj ->
                        FieldReader.getField(canvasObj, "internalCanvas") as android.graphics.Canvas?
                    }
                }
            }
        } catch (e: NoSuchFieldException) {
            // After logging, the canvas is null, so drawing falls through to a plain drawContent.
            Logger.error(TAG, "ContentDrawScope.getAndroidCanvas", e)
            null
        }

        // Replay work happens only while drawing into a `NorlaVoCanvas`.
        if (canvas is NorlaVoCanvas) {
            // Stays null unless a lookup below reaches an onDraw whose outer instance, this$0, is
            // a ViewGroup, whose first child is then taken.
            var androidView: android.view.View? = null

            // Compose internals differ between versions, so each known field layout is tried in turn.
            try {
                // This layout has the next draw node hold onDraw directly. The method is static
                // and so is invoked with a null receiver, and if the companion lookup failed this
                // path yields nothing without throwing.
                FieldReader.getField(this, "drawNode")?.let { drawNode ->
                    nextDrawNodeMethod?.invoke(null, drawNode)?.let { next ->
                        FieldReader.getField(next, "onDraw")?.let { onDraw ->
                            val parentView = FieldReader.getField(onDraw, "this\$0") as android.view.ViewGroup?
                            androidView = parentView?.getChildAt(0)
                        }
                    }
                }
            } catch (e: NoSuchFieldException) {
                // This layout has the next node wrap an element that holds onDraw.
                try {
                    FieldReader.getField(this, "drawNode")?.let { drawNode ->
                        nextDrawNodeMethod?.invoke(null, drawNode)?.let { delegatableNode ->
                            FieldReader.getField(delegatableNode, "element")?.let { element ->
                                FieldReader.getField(element, "onDraw")?.let { onDraw ->
                                    val parentView = FieldReader.getField(onDraw, "this\$0") as android.view.ViewGroup?
                                    androidView = parentView?.getChildAt(0)
                                }
                            }

                        }
                    }
                } catch (e1: NoSuchFieldException) {
                    try {
                        // This layout uses drawEntity and a linked next entity instead of draw
                        // nodes.
                        FieldReader.getField(this, "drawEntity")?.let { drawEntity ->
                            FieldReader.getField(drawEntity, "next")?.let { entity ->
                                FieldReader.getField(entity, "modifier")?.let { modifier ->
                                    FieldReader.getField(modifier, "onDraw")?.let { onDraw ->
                                        val parentView = FieldReader.getField(onDraw, "this\$0") as android.view.ViewGroup?
                                        androidView = parentView?.getChildAt(0)
                                    }
                                }

                            }
                        }
                    } catch (e2: NoSuchFieldException) {
                        // Reached only when all three layouts miss a field, and androidView then
                        // stays null.
                        Logger.error(TAG, "ContentDrawScope.getAndroidView", e2)
                    }
                }
            }

            if (androidView != null) {
                canvas.attachToView(androidView, this@NorlaVoDrawModifier)
            } else {
                // Stays 0 if no layout node is reached, so the canvas still receives a hash.
                var elementHash = 0
                try {
                    // Tried in the same order as above, with the coordinator layout first and then
                    // the older layoutNodeWrapper one.
                    FieldReader.getField(this, "drawNode")?.let { drawNode ->
                        FieldReader.getField(drawNode, "coordinator")?.let { coordinator ->
                            FieldReader.getField(coordinator, "layoutNode")?.let { node ->
                                elementHash = System.identityHashCode(node)
                            }
                        }
                    }
                } catch (e: NoSuchFieldException) {
                    try {
                        FieldReader.getField(this, "drawEntity")?.let { drawEntity ->
                            FieldReader.getField(drawEntity, "layoutNodeWrapper")?.let { layoutNodeWrapper ->
                                FieldReader.getField(layoutNodeWrapper, "layoutNode")?.let { node ->
                                    elementHash = System.identityHashCode(node)
                                }
                            }
                        }
                    } catch (e1: NoSuchFieldException) {
                        Logger.error(TAG, "ContentDrawScope.getElementHash", e1)
                    }
                }

                // The hash is set before drawContent and detach follows it, so the two calls
                // bracket the content's drawing.
                canvas.setElementHash(this@NorlaVoDrawModifier, elementHash)
                drawContent()
                canvas.detach()
            }
        } else {
            // Any other canvas, null included, draws the content unchanged.
            drawContent()
        }
    }

    private companion object {
        const val TAG = "NorlaVoDrawModifier"
        /**
         * Resolved once when the companion initializes, and on failure it is logged and left null,
         * with isAccessible set only on success.
         */
        val nextDrawNodeMethod =
                try {
                    Class.forName("androidx.compose.ui.node.LayoutNodeDrawScopeKt")
                        .getDeclaredMethod("nextDrawNode",
                                Class.forName("androidx.compose.ui.node.DelegatableNode"))
                } catch (e: ReflectiveOperationException) {
                    Logger.error(TAG, "companion.init", e)
                    null
                }.also { it?.isAccessible = true }
    }
}
