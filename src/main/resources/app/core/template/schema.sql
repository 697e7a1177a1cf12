CREATE TABLE IF NOT EXISTS templates (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	category VARCHAR(255) NOT NULL,
	name VARCHAR(255) NOT NULL,
	description VARCHAR(1000),
	hidden BOOLEAN DEFAULT FALSE NOT NULL,
	builtin BOOLEAN DEFAULT FALSE NOT NULL,
	model CLOB NOT NULL
);

INSERT INTO templates (category, name, description, builtin, model) VALUES
('Basic', 'Blank', 'An empty diagram.', TRUE, '[Page]
frame'),
('Basic', 'Two boxes', 'Two boxes joined by a line.', TRUE, '[Page]
template Box
template Box
line'),
('Flow', 'Process', 'A single process step.', TRUE, '[Steps]
template Step'),
('Flow', 'Decision', 'A decision with two outcomes.', TRUE, '[Steps]
template Decision
template Yes
template No
note');
