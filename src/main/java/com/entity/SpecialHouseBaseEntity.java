/*
 * Pairs a list of filter groups with a paged content list; no behavior.
 */
package com.entity;

import java.util.List;

public class SpecialHouseBaseEntity {
    public List<SpecialHouseParentEntity> specialHouseParentEntities;
    public ApiList<ContentInfo> contentInfoApiList;
}
