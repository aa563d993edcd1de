/*
 * Resolves a placement template against JSON data into a concrete placement holder, choosing the
 * sub-resolver by the template's runtime type. Both sub-resolvers are fetched lazily from the
 * ParserComponent given to the constructor. resolve is the generic TemplateResolver entry point:
 * it casts its arguments and forwards them to resolveItem.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContainerTemplateResolver implements TemplateResolver {
   public final ParserComponent resolverComponent;

   public ContainerTemplateResolver(ParserComponent resolverComponent) {
      this.resolverComponent = resolverComponent;
   }

   /**
    * A spaced template yields a TemplateHolder3 wrapping the resolved space_between_centers value,
    * and an insets template yields an InsetsPlacement. Any other PlacementTemplate subtype throws
    * NoWhenBranchMatchedException.
    */
   public final AbstractTemplateHolder resolveItem(ParsingContext context, PlacementTemplate template, JSONObject data) throws JSONException {
      ParserComponent component = this.resolverComponent;
      if (template instanceof SpacedPlacementTemplate) {
         SpacedPlacementResolver spacedResolver = (SpacedPlacementResolver) component.spacedPlacementResolver.getValue();
         SpacedPlacementFields fields = ((SpacedPlacementTemplate) template).field;
         ParserComponent innerComponent = spacedResolver.resolver;
         Lazy alignmentResolver = innerComponent.alignmentTemplateResolver;
         // The field is optional, so resolveOptional may return null. That case falls back to the
         // default below, which means a spaced template without space_between_centers still
         // resolves.
         Alignment2 resolved = (Alignment2) JsonFieldResolver.resolveOptional(context, fields.field, data, "space_between_centers", alignmentResolver, innerComponent.alignmentParser);
         Alignment2 alignment;
         if (resolved == null) {
            // The fallback comes from Defaults4, so every spaced placement carries a non-null
            // value.
            alignment = Defaults4.Companion.getDEFAULT_DURATION();
         } else {
            alignment = resolved;
         }

         return new TemplateHolder3(new HashableJsonModel(alignment));
      } else if (template instanceof InsetsPlacementTemplate) {
         InsetsTemplateResolver insetsResolver = (InsetsTemplateResolver) component.insetsTemplateResolver.getValue();
         ResolvedInsets insets = insetsResolver.resolveInsets(context, ((InsetsPlacementTemplate) template).template, data);
         return new InsetsPlacement(insets);
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      // Throws ClassCastException if the template is not a PlacementTemplate or the data is not a
      // JSONObject.
      return this.resolveItem(context, (PlacementTemplate) template, (JSONObject) data);
   }
}
