-- Sample product rows for the stand-in's products PA001 (risks 101, 102) and PW001 (risk 293).
-- Loaded with spring.sql.init.data-locations=file:stubs/sample-data.sql (see README).

-- PA001: the dsn_structure tree that PremiumCalc walks from a risk's risk_uuid (node_no) to its cash-value rate table
INSERT INTO dsn_structure (node_no, up_node, node_name, node_type, node_seq, relate_tab) VALUES
('P_PA001', '0', '康宁终身保障计划', 'product', 'P_PA001', NULL),
('R101', 'P_PA001', '康宁两全保险', 'risk', 'P_PA001.R101', NULL),
('SUB_PA001', 'P_PA001', '附加险', 'n_sub_risks', 'P_PA001.SUB_PA001', NULL),
('S101', 'SUB_PA001', '康宁两全保险费率', 'sub_risk', 'P_PA001.SUB_PA001.S101', NULL),
('G102', 'P_PA001', '附加康宁定期寿险', 'risk_group', 'P_PA001.G102', NULL),
('R102', 'G102', '附加康宁定期寿险', 'risk', 'P_PA001.G102.R102', NULL),
('RATE101', 'S101', '费率', 'n_rate', 'P_PA001.SUB_PA001.S101.RATE101', NULL),
('CV101', 'RATE101', '现金价值', 'cash_value', 'P_PA001.SUB_PA001.S101.RATE101.CV101', 'rate_cash_101'),
('IN101', 'CV101', '输入', 'input', 'P_PA001.SUB_PA001.S101.RATE101.CV101.IN', NULL),
('OUT101', 'CV101', '输出', 'output', 'P_PA001.SUB_PA001.S101.RATE101.CV101.OUT', NULL),
('IN101_0', 'IN101', 'sex', 'attr4Rate', 'P_PA001.SUB_PA001.S101.RATE101.CV101.IN.0', NULL),
('IN101_1', 'IN101', 'age', 'attr4Rate', 'P_PA001.SUB_PA001.S101.RATE101.CV101.IN.1', NULL),
('IN101_2', 'IN101', 'payment_duration', 'attr4Rate', 'P_PA001.SUB_PA001.S101.RATE101.CV101.IN.2', NULL),
('OUT101_0', 'OUT101', 'cash_value', 'attr4Rate', 'P_PA001.SUB_PA001.S101.RATE101.CV101.OUT.0', NULL),
('RATE102', 'G102', '费率', 'n_rate', 'P_PA001.G102.RATE102', NULL),
('CV102', 'RATE102', '现金价值', 'cash_value', 'P_PA001.G102.RATE102.CV102', 'rate_cash_102'),
('IN102', 'CV102', '输入', 'input', 'P_PA001.G102.RATE102.CV102.IN', NULL),
('OUT102', 'CV102', '输出', 'output', 'P_PA001.G102.RATE102.CV102.OUT', NULL),
('IN102_0', 'IN102', 'sex', 'attr4Rate', 'P_PA001.G102.RATE102.CV102.IN.0', NULL),
('IN102_1', 'IN102', 'age', 'attr4Rate', 'P_PA001.G102.RATE102.CV102.IN.1', NULL),
('IN102_2', 'IN102', 'payment_duration', 'attr4Rate', 'P_PA001.G102.RATE102.CV102.IN.2', NULL),
('OUT102_0', 'OUT102', 'cash_value', 'attr4Rate', 'P_PA001.G102.RATE102.CV102.OUT.0', NULL);

INSERT INTO dsn_biz_attribute (biz_uuid, attr_no, display_order) VALUES
('IN101_0', 'sex', 1),
('IN101_1', 'age', 2),
('IN101_2', 'payment_duration', 3),
('OUT101_0', 'cash_value', 1),
('IN102_0', 'sex', 1),
('IN102_1', 'age', 2),
('IN102_2', 'payment_duration', 3),
('OUT102_0', 'cash_value', 1);

-- cash value per 1000 of sum assured by sex, age and payment duration
CREATE TABLE rate_cash_101 (sex VARCHAR(2), age INT, payment_duration VARCHAR(8), cash_unit DECIMAL(16, 2), insuer_year_1 DECIMAL(16, 2), insuer_year_2 DECIMAL(16, 2), insuer_year_3 DECIMAL(16, 2), insuer_year_4 DECIMAL(16, 2), insuer_year_5 DECIMAL(16, 2), insuer_year_6 DECIMAL(16, 2), insuer_year_7 DECIMAL(16, 2), insuer_year_8 DECIMAL(16, 2), insuer_year_9 DECIMAL(16, 2), insuer_year_10 DECIMAL(16, 2), insuer_year_11 DECIMAL(16, 2), insuer_year_12 DECIMAL(16, 2), insuer_year_13 DECIMAL(16, 2), insuer_year_14 DECIMAL(16, 2), insuer_year_15 DECIMAL(16, 2), insuer_year_16 DECIMAL(16, 2), insuer_year_17 DECIMAL(16, 2), insuer_year_18 DECIMAL(16, 2), insuer_year_19 DECIMAL(16, 2), insuer_year_20 DECIMAL(16, 2));
INSERT INTO rate_cash_101 SELECT s.sex, a.x, '10', 1000, ROUND(20 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(68 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(116 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(164 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(212 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(260 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(308 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(356 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(404 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(452 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(474 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(496 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(518 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(540 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(562 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(584 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(606 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(628 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(650 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(672 * (1.2 - a.x * 0.005) * s.f, 2)
FROM SYSTEM_RANGE(18, 60) a(x), (SELECT 'M' sex, 1 f UNION ALL SELECT 'F', 1.03) s;

-- cash value per 1000 of sum assured by sex, age and payment duration
CREATE TABLE rate_cash_102 (sex VARCHAR(2), age INT, payment_duration VARCHAR(8), cash_unit DECIMAL(16, 2), insuer_year_1 DECIMAL(16, 2), insuer_year_2 DECIMAL(16, 2), insuer_year_3 DECIMAL(16, 2), insuer_year_4 DECIMAL(16, 2), insuer_year_5 DECIMAL(16, 2), insuer_year_6 DECIMAL(16, 2), insuer_year_7 DECIMAL(16, 2), insuer_year_8 DECIMAL(16, 2), insuer_year_9 DECIMAL(16, 2), insuer_year_10 DECIMAL(16, 2));
INSERT INTO rate_cash_102 SELECT s.sex, a.x, '10', 1000, ROUND(1.5 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(3.0 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(4.5 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(6.0 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(7.5 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(7.5 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(6.0 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(4.5 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(3.0 * (1.2 - a.x * 0.005) * s.f, 2), ROUND(1.5 * (1.2 - a.x * 0.005) * s.f, 2)
FROM SYSTEM_RANGE(18, 60) a(x), (SELECT 'M' sex, 1 f UNION ALL SELECT 'F', 1.03) s;

-- reserve per 1000 of sum assured at the end of each policy year (insur_year = policy year - 1)
INSERT INTO ipb_l_reserve (pol_code, sub_pol_id, sex, appl_age, moneyin_dur, insur_dur, insur_year, reserve)
SELECT '101', '101', s.sex, a.x, '10', '20', y.x, ROUND((LEAST(y.x + 1, 10) * 50 - 10 + GREATEST(y.x - 9, 0) * 24) * (1.15 - a.x * 0.004) * s.f, 4)
FROM SYSTEM_RANGE(18, 60) a(x), SYSTEM_RANGE(0, 19) y(x), (SELECT 'M' sex, 1 f UNION ALL SELECT 'F', 1.02) s;

-- expected cost rates (percent of premium) by payment year
INSERT INTO ipb_l_surcharge_rate (pol_code, sub_pol_id, moneyin_dur, pay_begin_year, to_moneyin_year, charge_rate, comm_rate) VALUES
('101', '101', '10', 1, 1, 5, 25),
('101', '101', '10', 2, 2, 4.5, 12.5),
('101', '101', '10', 3, 10, 2, 3);

-- PW001: yearly risk premium per 1000 of sum at risk for the universal-life risk 293
INSERT INTO ipb_un_riskins_rate (pol_code, sex, appl_age, premium)
SELECT '293', s.sex, a.x, ROUND((0.6 + a.x * a.x * 0.0012) * s.f, 4)
FROM SYSTEM_RANGE(0, 105) a(x), (SELECT 'M' sex, 1 f UNION ALL SELECT 'F', 0.85) s;
