package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * The value a saved submission holds for one field of its type: the same keys as the field values
 * a request sends.
 */
@ApiModel(description = "")
public class Value extends CreateSubmissionField {
}
