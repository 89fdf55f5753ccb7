/*
 * Converts between a LimitedPrice object and a JSON object with sixteen snake_case keys, each of
 * which must be present and non-null. On read, each key is matched against a fixed name list and
 * its value is decoded by one of three shared adapters for strings, integers and doubles. The
 * value is held in a local until the object closes, and only then are all sixteen locals checked
 * and the object built. On write, every key is emitted in the same fixed order, and unknown keys
 * read from input are discarded.
 */
package jp.lantelix.data.datasources.retrofit.brainforce.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to look up the three value adapters once at construction; they are
 * then reused for every read and write through this adapter.
 */
class LimitedPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LimitedPrice>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson are keyed on those positions, so inserting or reordering a name shifts every later
     * branch; for example tax_rate sits at index 15 and is read by the branch labelled 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store_code","product_code",
        "product_name","jan_code","category_code","standard","manufacturer_name","product_image_url",
        "product_small_image_url","start_date","end_date","price","tax_price","shelf_allocation","tax_type",
        "tax_rate")
    /**
     * One String adapter, looked up once, serves all twelve text fields in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "storeCode")
    /**
     * Int::class.java is the primitive int type; this one adapter serves price, tax_price and
     * tax_type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "price")
    /**
     * Serves only tax_rate, so a JSON number such as 8 or 0.08 is read as a Double (8.0 or 0.08).
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
        "taxRate")
    /**
     * A JSON null for any known key throws at once through unexpectedNull, while a key that never
     * appears throws through missingProperty after the whole object has been read; in both cases
     * no partial LimitedPrice is returned.
     */
    public override fun fromJson(reader: JsonReader): LimitedPrice {
        // Each local stays null until its key is read, so a null here later means the key was
        // absent, since a JSON null is rejected as soon as it is read.
        var storeCode: String? = null
        var productCode: String? = null
        var productName: String? = null
        var janCode: String? = null
        var categoryCode: String? = null
        var standard: String? = null
        var manufacturerName: String? = null
        var productImageUrl: String? = null
        var productSmallImageUrl: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var price: Int? = null
        var taxPrice: Int? = null
        var shelfAllocation: String? = null
        var taxType: Int? = null
        var taxRate: Double? = null
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not in the
            // list; if a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    storeCode = stringAdapter.fromJson(reader);
                    if (storeCode == null) throw
                            Util.unexpectedNull("storeCode", "store_code", reader);
                }

                1 -> {
                    productCode = stringAdapter.fromJson(reader);
                    if (productCode == null) throw
                            Util.unexpectedNull("productCode", "product_code", reader)
                }

                2 -> {
                    productName = stringAdapter.fromJson(reader);
                    if (productName == null) throw
                            Util.unexpectedNull("productName", "product_name", reader)
                }

                3 -> {
                    janCode = stringAdapter.fromJson(reader);
                    if (janCode == null) throw
                            Util.unexpectedNull("janCode", "jan_code", reader)
                }

                4 -> {
                    categoryCode = stringAdapter.fromJson(reader);
                    if (categoryCode == null) throw
                            Util.unexpectedNull("categoryCode", "category_code", reader)
                }

                5 -> {
                    standard = stringAdapter.fromJson(reader);
                    if (standard == null) throw
                            Util.unexpectedNull("standard", "standard", reader)
                }

                6 -> {
                    manufacturerName = stringAdapter.fromJson(reader);
                    if (manufacturerName == null) throw
                            Util.unexpectedNull("manufacturerName", "manufacturer_name", reader)
                }

                7 -> {
                    productImageUrl = stringAdapter.fromJson(reader);
                    if (productImageUrl == null) throw
                            Util.unexpectedNull("productImageUrl", "product_image_url", reader)
                }

                8 -> {
                    productSmallImageUrl = stringAdapter.fromJson(reader);
                    if (productSmallImageUrl == null) throw
                            Util.unexpectedNull("productSmallImageUrl", "product_small_image_url", reader)
                }

                9 -> {
                    startDate = stringAdapter.fromJson(reader);
                    if (startDate == null) throw
                            Util.unexpectedNull("startDate", "start_date", reader)
                }

                10 -> {
                    endDate = stringAdapter.fromJson(reader);
                    if (endDate == null) throw
                            Util.unexpectedNull("endDate", "end_date", reader)
                }

                11 -> {
                    // Decoded as an int, so {"price": 120} gives 120, while a fractional value
                    // such as 120.5 is rejected by the int adapter instead of being rounded.
                    price = intAdapter.fromJson(reader);
                    if (price == null) throw
                            Util.unexpectedNull("price", "price", reader)
                }

                12 -> {
                    taxPrice = intAdapter.fromJson(reader);
                    if (taxPrice == null) throw
                            Util.unexpectedNull("taxPrice", "tax_price", reader)
                }

                13 -> {
                    shelfAllocation = stringAdapter.fromJson(reader);
                    if (shelfAllocation == null) throw
                            Util.unexpectedNull("shelfAllocation", "shelf_allocation", reader)
                }

                14 -> {
                    taxType = intAdapter.fromJson(reader);
                    if (taxType == null) throw
                            Util.unexpectedNull("taxType", "tax_type", reader)
                }

                15 -> {
                    taxRate = doubleAdapter.fromJson(reader);
                    if (taxRate == null) throw
                            Util.unexpectedNull("taxRate", "tax_rate", reader)
                }

                -1 -> {
                    // On -1 the unmatched name is still pending, so skipName drops it and
                    // skipValue discards its whole value, nested objects or arrays included, which
                    // leaves the reader at the next key.
                    reader.skipName();
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the presence checks below run only after every key in the
        // object has been seen.
        reader.endObject();
        // The checks run in declaration order, so when several keys are absent only the first one,
        // store_code before product_code and so on, is reported.
        if (storeCode == null) throw Util.missingProperty("storeCode", "store_code", reader);
        if (productCode == null) throw Util.missingProperty("productCode", "product_code", reader);
        if (productName == null) throw Util.missingProperty("productName", "product_name", reader);
        if (janCode == null) throw Util.missingProperty("janCode", "jan_code", reader);
        if (categoryCode == null) throw Util.missingProperty("categoryCode", "category_code", reader);
        if (standard == null) throw Util.missingProperty("standard", "standard", reader);
        if (manufacturerName == null) throw Util.missingProperty("manufacturerName", "manufacturer_name",
                reader);
        if (productImageUrl == null) throw Util.missingProperty("productImageUrl", "product_image_url",
                reader);
        if (productSmallImageUrl == null) throw
                Util.missingProperty("productSmallImageUrl", "product_small_image_url", reader);
        if (startDate == null) throw Util.missingProperty("startDate", "start_date", reader);
        if (endDate == null) throw Util.missingProperty("endDate", "end_date", reader);
        if (price == null) throw Util.missingProperty("price", "price", reader);
        if (taxPrice == null) throw Util.missingProperty("taxPrice", "tax_price", reader);
        if (shelfAllocation == null) throw Util.missingProperty("shelfAllocation", "shelf_allocation",
                reader);
        if (taxType == null) throw Util.missingProperty("taxType", "tax_type", reader);
        if (taxRate == null) throw Util.missingProperty("taxRate", "tax_rate", reader);
        // Every local is known to be non-null here, and the arguments are positional, so their
        // order must match the LimitedPrice constructor.
        return LimitedPrice(storeCode, productCode, productName, janCode, categoryCode, standard,
                manufacturerName, productImageUrl, productSmallImageUrl, startDate, endDate, price, taxPrice,
                shelfAllocation, taxType, taxRate)
    }

    /**
     * A null value throws NullPointerException rather than writing JSON null, so callers that need
     * null must wrap the adapter with nullSafe(); each field is written under its snake_case key
     * through the same adapter that reads it.
     */
    public override fun toJson(writer: JsonWriter, value: LimitedPrice?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject();
        writer.name("store_code");
        stringAdapter.toJson(writer, value.storeCode);
        writer.name("product_code");
        stringAdapter.toJson(writer, value.productCode);
        writer.name("product_name");
        stringAdapter.toJson(writer, value.productName);
        writer.name("jan_code");
        stringAdapter.toJson(writer, value.janCode);
        writer.name("category_code");
        stringAdapter.toJson(writer, value.categoryCode);
        writer.name("standard");
        stringAdapter.toJson(writer, value.standard);
        writer.name("manufacturer_name");
        stringAdapter.toJson(writer, value.manufacturerName);
        writer.name("product_image_url");
        stringAdapter.toJson(writer, value.productImageUrl);
        writer.name("product_small_image_url");
        stringAdapter.toJson(writer, value.productSmallImageUrl);
        writer.name("start_date");
        stringAdapter.toJson(writer, value.startDate);
        writer.name("end_date");
        stringAdapter.toJson(writer, value.endDate);
        writer.name("price");
        intAdapter.toJson(writer, value.price);
        writer.name("tax_price");
        intAdapter.toJson(writer, value.taxPrice);
        writer.name("shelf_allocation");
        stringAdapter.toJson(writer, value.shelfAllocation);
        writer.name("tax_type");
        intAdapter.toJson(writer, value.taxType);
        writer.name("tax_rate");
        doubleAdapter.toJson(writer, value.taxRate);
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for the
     * type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String {
        return (StringBuilder(34).append("GeneratedJsonAdapter(").append("LimitedPrice").append(')').toString())
    }
}
