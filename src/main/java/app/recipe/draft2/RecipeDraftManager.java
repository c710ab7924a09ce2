/*
 * Keeps one recipe draft of service items in static fields. loadProject takes a project and passes
 * its service items through deepCopy into the editable list; calculateTotal sums price times
 * count; buildProject writes the total and fresh copies of the items into the loaded project, or a
 * new one, and saveDraft stores that in RecipeDataStore.
 */
package app.recipe.draft2;

import com.bridavo.doctor.bean.recipe.CostEstimateBean;
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean;
import com.bridavo.doctor.bean.treatment.ServiceProductBean;

import app.recipe.store.RecipeDataStore;
import app.common.DecimalUtils;

import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.RecipeTypeBean;

public final class RecipeDraftManager {
   public static RecipeProjectBean draftProject;
   public static final RecipeDraftManager INSTANCE = new RecipeDraftManager();
   public static RecipeTypeBean recipeType = new RecipeTypeBean("treatment", "服务项目", null);
   public static List<ServiceProductBean> serviceProducts = new ArrayList<>();

   public final void loadProject(RecipeProjectBean recipe) {
      // A null recipe leaves the current draft and items untouched.
      if (recipe != null) {
         draftProject = recipe;
         Iterable products = recipe.getProductDrugList();
         List copied = null;
         if (products != null) {
            // keep only the service items and store deep copies of them
            ArrayList<ServiceProductBean> filtered = new ArrayList<>();
            for (Object element : products) {
               if (element instanceof ServiceProductBean) {
                  filtered.add((ServiceProductBean) element);
               }
            }

            Collection copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (ServiceProductBean p : filtered) {
               copies.add(p.deepCopy(p));
            }

            copied = CollectionsKt.toMutableList(copies);
         }

         // A project with no product list resets the items to an empty list.
         if (copied != null) {
            serviceProducts = copied;
         } else {
            serviceProducts = new ArrayList<>();
         }
      }

   }

   /**
    * Each item adds price times count; prices 12.5 and 3 with counts 2 and 1 give 28.0, returned
    * as "28.00". A null list gives "0.00".
    */
   public final String calculateTotal(List<ServiceProductBean> items) {
      if (items != null) {
         BigDecimal total = BigDecimal.valueOf(0L);

         for (ServiceProductBean item : items) {
            DecimalUtils decimalUtils = DecimalUtils.INSTANCE;
            BigDecimal subtotal = decimalUtils.parseDecimal(item.getPrice())
                  .multiply(decimalUtils.parseDecimal(String.valueOf(item.getCount())));
            total = total.add(subtotal);
         }

         if (total != null) {
            // A total with more than two decimal places, such as from a price of "1.005", is
            // rounded half up to two places.
            String result = total.setScale(2, RoundingMode.HALF_UP).toString();
            if (result != null) {
               return result;
            }
         }
      }

      return "0.00";
   }

   public final void clear() {
      draftProject = null;
      // The list is cleared in place, so a list obtained earlier from getServiceProducts is
      // emptied too; recipeType is kept.
      serviceProducts.clear();
   }

   public final List<ServiceProductBean> getServiceProducts() {
      // Returns the live list, so edits by callers change the draft directly.
      return serviceProducts;
   }

   public final void saveDraft() {
      RecipeDataStore.addOrReplaceProject(buildProject());
   }

   public final RecipeProjectBean buildProject() {
      RecipeProjectBean project = draftProject;
      if (project == null) {
         // Without a loaded project a new one is made with a random UUID and an empty product
         // list; with one, that same object is changed and returned.
         project = new RecipeProjectBean(recipeType, java.util.UUID.randomUUID().toString(), null, null, "", null, false, new ArrayList<>(), null);
      }

      // The total is recalculated on every build; the other estimate fields are blank.
      project.setCostEstimateBean(new CostEstimateBean(INSTANCE.calculateTotal(serviceProducts), "", "", "", "", "", "", false));
      // Each item passes through deepCopy again, so the built project holds the copies rather than
      // the editable list's entries.
      Collection copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceProducts, 10));

      for (ServiceProductBean it : serviceProducts) {
         copies.add(it.deepCopy(it));
      }

      project.setProductDrugList(CollectionsKt.toMutableList(copies));
      return project;
   }
}
