package marker;

import meta.MetaAnnotation;
import tags.TagAnnotation;

/**
 * Empty marker type that carries only its two annotations.
 */
@MetaAnnotation
@TagAnnotation
public interface ModuleMarker {
}
