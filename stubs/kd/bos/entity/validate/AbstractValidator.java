/*
 * Stand-in for the host platform's validator base: the host sets dataEntities, calls validate() and
 * then reads the messages recorded against each entity.
 */
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kd.bos.entity.ExtendedDataEntity;

public abstract class AbstractValidator {
    protected ExtendedDataEntity[] dataEntities;
    private final Map<ExtendedDataEntity, List<String>> messages = new HashMap<>();

    public abstract void validate();

    public void addMessage(ExtendedDataEntity dataEntity, String message, ErrorLevel level) {
        messages.computeIfAbsent(dataEntity, entity -> new ArrayList<>()).add(message);
    }

    public List<String> getMessages(ExtendedDataEntity dataEntity) {
        return messages.getOrDefault(dataEntity, List.of());
    }
}
