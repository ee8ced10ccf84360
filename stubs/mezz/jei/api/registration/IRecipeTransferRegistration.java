// Stand-in for JEI's IRecipeTransferRegistration: recipe transfer handlers (the mod registers none).
package mezz.jei.api.registration;

public interface IRecipeTransferRegistration {
}
