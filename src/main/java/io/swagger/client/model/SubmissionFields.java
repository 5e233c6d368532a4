package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * SubmissionFields.
 */
@ApiModel(description = "")
public class SubmissionFields implements Serializable {
}
