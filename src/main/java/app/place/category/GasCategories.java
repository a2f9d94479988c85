/*
 * Maps English and Spanish gas search phrases to category codes ("705" for diesel, "702" for the
 * rest) and resolves a typed term to a CategoryNode. Keys are stored upper-cased, and
 * findGasCategory upper-cases and trims its input. Matching therefore ignores case and surrounding
 * spaces, but needs the whole phrase: "gas near me" finds nothing.
 */
package app.place.category;

import com.fenvovel.scout.data.vo.CategoryNode;

import java.util.ArrayList;
import java.util.HashMap;

public class GasCategories
{
    /**
     * Keys are upper-case phrases; values are category codes passed to
     * CategoryUtils.findCategoryByCode.
     */
    public static final HashMap<String, String> gasCodeByName = new HashMap<String, String>();
    
    static
    {
        new ArrayList<String>();
        new ArrayList<String>();
        gasCodeByName.put("Gas".toUpperCase(), "702");
        gasCodeByName.put("Gas station".toUpperCase(), "702");
        gasCodeByName.put("Gas stations".toUpperCase(), "702");
        gasCodeByName.put("Gas price".toUpperCase(), "702");
        gasCodeByName.put("Gas prices".toUpperCase(), "702");
        gasCodeByName.put("Petrol".toUpperCase(), "702");
        gasCodeByName.put("Diesel".toUpperCase(), "705");

        gasCodeByName.put("Gasolina".toUpperCase(), "702");
        gasCodeByName.put("Gasolinera".toUpperCase(), "702");
        gasCodeByName.put("Gasolineras".toUpperCase(), "702");
        gasCodeByName.put("Precio de gasolina".toUpperCase(), "702");
        gasCodeByName.put("Precios de gasolina".toUpperCase(), "702");
        gasCodeByName.put("Gasolina".toUpperCase(), "702");
        gasCodeByName.put("Diesel".toUpperCase(), "705");
    }

    public static CategoryNode findGasCategory(String searchTerm)
    {
        CategoryNode gasCategory = null;
        // Null, empty or whitespace-only terms give null without touching the map.
        if (searchTerm != null && !searchTerm.trim().isEmpty())
        {
            String normalizedSearchSerm = searchTerm.toUpperCase().trim();
            if (gasCodeByName.containsKey(normalizedSearchSerm))
            {
                String gasCategoryCode = gasCodeByName.get(normalizedSearchSerm);
                // Null when the loader has no tree or no node matches. Lookup is by substring, so
                // the first node whose id contains "702" is returned.
                gasCategory = CategoryUtils.findCategoryByCode(gasCategoryCode);
            }
        }
        return gasCategory;
    }
}
