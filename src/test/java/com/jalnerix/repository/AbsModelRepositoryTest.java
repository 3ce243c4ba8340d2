/*
 * Queries the repository against the sample data loaded into the service's database. It checks
 * range conditions on surcharge rates and when Dsn_Structure setters act as query conditions.
 */
package com.jalnerix.repository;

import static org.assertj.core.api.Assertions.assertThat;

import com.jalnerix.StandInTestBase;
import com.jalnerix.dao.impl.Dsn_Structure;
import com.jalnerix.model.Ipb_L_Surcharge_Rate;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The repository over stubs/sample-data.sql.
 */
class AbsModelRepositoryTest extends StandInTestBase {

	@Autowired
	private AbsModelRepository dao;

	/**
	 * Finds product 101's rate where pay_begin_year <= year <= to_moneyin_year.
	 */
	private Ipb_L_Surcharge_Rate surcharge(int year) {
		Ipb_L_Surcharge_Rate rate = new Ipb_L_Surcharge_Rate();
		rate.where().addEq(Ipb_L_Surcharge_Rate.Field.pol_code, "101");
		rate.where().addLTEq(Ipb_L_Surcharge_Rate.Field.pay_begin_year, year);
		rate.where().addGTEq(Ipb_L_Surcharge_Rate.Field.to_moneyin_year, year);
		return dao.findOne(rate);
	}

	@Test
	void rangeConditionsPickTheRowAndNoRowGivesAnEmptyOne() {
		assertThat(surcharge(2).getChargeRate()).isEqualByComparingTo(new BigDecimal("4.5"));
		assertThat(surcharge(10).getCommRate()).isEqualByComparingTo(new BigDecimal("3"));
		// Year 11 matches no row, yet findOne still returns an object, with null fields.
		Ipb_L_Surcharge_Rate none = surcharge(11);
		assertThat(none).isNotNull();
		assertThat(none.getSubPolId()).isNull();
	}

	@Test
	void settersAreConditionsOnlyWithAppendWhere() {
		// With the true argument, the node number set below filters to one row. With the plain
		// constructor the same setter adds no condition, so findAll returns more than one row.
		Dsn_Structure node = new Dsn_Structure(true);
		node.setNodeNo("R102");
		assertThat(dao.findAll(node)).singleElement().extracting(Dsn_Structure::getUpNode).isEqualTo("G102");
		Dsn_Structure example = new Dsn_Structure();
		example.setNodeNo("R102");
		assertThat(dao.findAll(example).size()).isGreaterThan(1);
	}
}
