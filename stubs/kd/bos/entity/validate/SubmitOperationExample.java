/*
 * Example of the host platform's submit operation, the one part of the host that this module needs:
 * reads one quote scheme a properties file, hands them all to QuoteSchemeExtSubmitValidator and
 * prints each file's error messages.
 */
package kd.bos.entity.validate;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.ExtendedDataEntity;
import kd.mpscmm.msbd.pricemodel.opplugin.quote.QuoteSchemeExtSubmitValidator;

public class SubmitOperationExample {
    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        ExtendedDataEntity[] entities = new ExtendedDataEntity[args.length];
        for (int i = 0; i < args.length; i++) {
            Properties scheme = new Properties();
            try (Reader reader = Files.newBufferedReader(Path.of(args[i]))) {
                scheme.load(reader);
            }
            entities[i] = new ExtendedDataEntity(toQuoteScheme(scheme));
        }
        AbstractValidator validator = submit(entities);
        for (int i = 0; i < args.length; i++) {
            out.println(args[i] + ":");
            List<String> messages = validator.getMessages(entities[i]);
            if (messages.isEmpty()) {
                out.println("  no error");
            }
            messages.forEach(message -> out.println("  " + message));
        }
    }

    public static AbstractValidator submit(ExtendedDataEntity... entities) {
        AbstractValidator validator = new QuoteSchemeExtSubmitValidator();
        validator.dataEntities = entities;
        validator.validate();
        return validator;
    }

    public static DynamicObject toQuoteScheme(Properties scheme) {
        DynamicObject quoteScheme = new DynamicObject();
        for (String reference : new String[] {"pricesourceentity", "quoteentity"}) {
            if (scheme.containsKey(reference)) {
                quoteScheme.set(reference, new DynamicObject());
            }
        }
        quoteScheme.set("dimensionmode", Boolean.parseBoolean(scheme.getProperty("dimensionmode")));
        setRows(quoteScheme, scheme, "entryentity", "sourcesign");
        setRows(quoteScheme, scheme, "entryresult", "sourcesignr");
        return quoteScheme;
    }

    private static void setRows(DynamicObject quoteScheme, Properties scheme, String entry, String field) {
        String rows = scheme.getProperty(entry);
        if (rows == null) {
            return;
        }
        DynamicObjectCollection collection = new DynamicObjectCollection();
        for (String text : rows.split(",", -1)) {
            DynamicObject row = new DynamicObject();
            row.set(field, text);
            collection.add(row);
        }
        quoteScheme.set(entry, collection);
    }
}
