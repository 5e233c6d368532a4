package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

/**
 * A saved submission as loaded for editing: its type, name, contract, institute, parent, field
 * values and files, the same keys as SubmissionData.
 */
@ApiModel(description = "")
public class Submission extends SubmissionData {
}
