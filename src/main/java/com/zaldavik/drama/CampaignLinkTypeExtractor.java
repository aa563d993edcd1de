/*
 * Returns the link type of the CampaignEx passed as the first argument, and ignores the context.
 */
package com.zaldavik.drama;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignLinkTypeExtractor implements ArgFunction {

	public final AdSource2 owner;

	public CampaignLinkTypeExtractor(AdSource2 owner) {
		this.owner = owner;
	}

	@Override
	public final Object apply(ArrayList args, ExecutionContext context) {
		// args must hold a CampaignEx at index 0, or the get or the cast throws.
		CampaignEx campaign = (CampaignEx) args.get(0);
		this.owner.getClass();
		return campaign.getLinkType();
	}
}
