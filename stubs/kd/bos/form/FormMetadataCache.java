/*
 * Stand-in for the platform's form metadata cache: a form's entity is named like the form. Reads
 * no store data.
 */
package kd.bos.form;

public class FormMetadataCache {
    public static FormConfig getFormConfig(String formId) {
        return new FormConfig(formId);
    }

    public static class FormConfig {
        private final String entityTypeId;

        FormConfig(String entityTypeId) {
            this.entityTypeId = entityTypeId;
        }

        public String getEntityTypeId() {
            return entityTypeId;
        }
    }
}
